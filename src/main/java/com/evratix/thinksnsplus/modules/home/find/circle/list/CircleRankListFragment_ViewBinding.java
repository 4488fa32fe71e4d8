/*
 * Binds the scroller field to its view in the constructor and clears the field in unbind. Because
 * unbind also clears target, a second unbind throws IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.thinksnsplus.R;

public class CircleRankListFragment_ViewBinding<T extends CircleRankListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CircleRankListFragment_ViewBinding(T target, View source) {
    this.target = target;
    // Throws when the source view has no limitScroll view of the LimitScrollerView type.
    target.mLimitScrollerView = Utils.findRequiredViewAsType(source, R.id.limitScroll, "field 'mLimitScrollerView'", LimitScrollerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLimitScrollerView = null;

    this.target = null;
  }
}
