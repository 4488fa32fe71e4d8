/*
 * Binds VideoListFragment's comment container: the constructor finds the view with id
 * comment_content in the source view and stores it in the fragment as a FrameLayout.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class VideoListFragment_ViewBinding<T extends VideoListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCommentContainer = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommentContainer = null;

    this.target = null;
  }
}
