/*
 * Binds the tag-editing fragment's tip text view and its two recycler views from an inflated
 * layout, and clears them again on unbind.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class EditUserTagFragment_ViewBinding<T extends EditUserTagFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EditUserTagFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain all three views.
    target.mTvChoosedTagTip = Utils.findRequiredViewAsType(source, R.id.tv_choosed_tag_tip, "field 'mTvChoosedTagTip'", TextView.class);
    target.mRvChoosedTag = Utils.findRequiredViewAsType(source, R.id.rv_choosed_tag, "field 'mRvChoosedTag'", RecyclerView.class);
    target.mRvTagClass = Utils.findRequiredViewAsType(source, R.id.rv_tag_class, "field 'mRvTagClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because target was set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views; after this the fragment
    // must not touch them.
    target.mTvChoosedTagTip = null;
    target.mRvChoosedTag = null;
    target.mRvTagClass = null;

    this.target = null;
  }
}
