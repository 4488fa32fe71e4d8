/*
 * Callback contract for a range seek bar's thumbs. Each of the four events carries the view, the
 * thumb index and its value, at init, on change, on press and on release.
 */
package com.fenrerix.shortvideo.listener;

import com.fenrerix.shortvideo.view.RangeSeekBarView;

public interface RangeSeekListener {
    void onThumbInit(RangeSeekBarView view, int index, float value);

    void onThumbChanged(RangeSeekBarView view, int index, float value);

    void onThumbDown(RangeSeekBarView view, int index, float value);

    void onThumbUp(RangeSeekBarView view, int index, float value);
}
