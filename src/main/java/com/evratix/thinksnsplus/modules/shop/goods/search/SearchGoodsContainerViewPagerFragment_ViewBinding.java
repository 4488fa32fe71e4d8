/*
 * Binds the search screen's history container on top of the bindings inherited from
 * GoodsContainerViewPagerFragment_ViewBinding. The constructor looks the container up in the
 * source view, and unbind clears it again.
 */
package com.evratix.thinksnsplus.modules.shop.goods.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment_ViewBinding;

public final class SearchGoodsContainerViewPagerFragment_ViewBinding
        extends GoodsContainerViewPagerFragment_ViewBinding<SearchGoodsContainerViewPagerFragment> {

    @UiThread
    public SearchGoodsContainerViewPagerFragment_ViewBinding(SearchGoodsContainerViewPagerFragment target,
                                                             View source) {
        // Parent bindings are set up first, so inherited fields are ready before the history frame
        // is looked up.
        super(target, source);

        // Fails with an exception if the layout has no fragment_container view, or if that view is
        // not a FrameLayout.
        target.mHistoryFrame = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mHistoryFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind, which may clear this.target, so the local copy
        // stays usable for clearing mHistoryFrame.
        SearchGoodsContainerViewPagerFragment target = this.target;
        super.unbind();

        target.mHistoryFrame = null;
    }
}
