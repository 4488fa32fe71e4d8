/*
 * Binds the search fragment's edit text, cancel button and two containers from the inflated view
 * to the target's fields. It routes cancel clicks to target.onViewClicked. unbind reverses this by
 * clearing the fields, removing the click listener and dropping the target. A second unbind
 * throws.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class SearchContainerFragment_ViewBinding<T extends SearchContainerFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the target's field has been cleared.
   */
  private View searchCancelView;

  @UiThread
  public SearchContainerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is absent or the view has a different
    // type, so a layout without these views fails at bind time.
    target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle' and method 'onViewClicked'");
    target.mFragmentInfoSearchCancle = Utils.castView(view, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle'", TextView.class);
    searchCancelView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFragmentInfoSearchContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.fragment_info_search_container, "field 'mFragmentInfoSearchContainer'", RelativeLayout.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.mFragmentInfoSearchEdittext = null;
    target.mFragmentInfoSearchCancle = null;
    target.mFragmentInfoSearchContainer = null;
    target.mFragmentContainer = null;

    // Removes the listener so that the view no longer calls back into the released fragment.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;

    this.target = null;
  }
}
