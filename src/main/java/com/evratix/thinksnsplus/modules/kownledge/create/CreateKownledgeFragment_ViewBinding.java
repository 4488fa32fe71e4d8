/*
 * Binds the fragment's create-form views by resource id into its fields and wires two of them to
 * its onViewClicked handler; unbind undoes both steps. The constructor needs the inflated root
 * view as source. unbind may run once per binding, because it clears target and a second call then
 * throws IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class CreateKownledgeFragment_ViewBinding<T extends CreateKownledgeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the cover image after the target's own field has
   * already been set to null.
   */
  private View viewIvKownledgeCover;

  private View viewVTransparent;

  @UiThread
  public CreateKownledgeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is a required one, so a layout without one of these ids, or with a view of
    // another type, fails at this point with an exception naming the field instead of leaving the
    // field null.
    target.mTvKownCover = Utils.findRequiredViewAsType(source, R.id.tv_kownledge_cover, "field 'mTvKownCover'", TextView.class);
    // The cover view is looked up once and then cast, so the same instance serves both the
    // ImageView field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_kownledge_cover, "field 'mIvKownCover' and method 'onViewClicked'");
    target.mIvKownCover = Utils.castView(view, R.id.iv_kownledge_cover, "field 'mIvKownCover'", ImageView.class);
    viewIvKownledgeCover = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a fast
    // double tap on the cover calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_transparent, "field 'mVTransparent' and method 'onViewClicked'");
    target.mVTransparent = view;
    viewVTransparent = view;
    // The transparent overlay shares the same handler, so onViewClicked must tell the two views
    // apart through the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtKownTitle = Utils.findRequiredViewAsType(source, R.id.et_kownledge_title, "field 'mEtKownTitle'", EditText.class);
    target.mEtSimpleIntro = Utils.findRequiredViewAsType(source, R.id.et_simple_intro, "field 'mEtSimpleIntro'", EditText.class);
    target.mEtKownDesc = Utils.findRequiredViewAsType(source, R.id.et_kownledge_desc, "field 'mEtKownDesc'", EditText.class);
    target.mTvLimitLip = Utils.findRequiredViewAsType(source, R.id.tv_limit_tip, "field 'mTvLimitLip'", TextView.class);
    // mDvViewGroup and mIvPriceAdd are bound as plain View, with no type cast.
    target.mDvViewGroup = Utils.findRequiredView(source, R.id.ol_scroll, "field 'mDvViewGroup'");
    target.mTvChangeRules = Utils.findRequiredViewAsType(source, R.id.tv_change_rules, "field 'mTvChangeRules'", TextView.class);
    target.mIvPriceAdd = Utils.findRequiredView(source, R.id.iv_price_add, "field 'mIvPriceAdd'");
    target.mEtTakePrice = Utils.findRequiredViewAsType(source, R.id.et_take_price, "field 'mEtTakePrice'", EditText.class);
    target.mEtTakeGold = Utils.findRequiredViewAsType(source, R.id.et_take_gold, "field 'mEtTakeGold'", EditText.class);
    target.mRvKindList = Utils.findRequiredViewAsType(source, R.id.rv_kind_list, "field 'mRvKindList'", RecyclerView.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvKownCover = null;
    target.mIvKownCover = null;
    target.mVTransparent = null;
    target.mEtKownTitle = null;
    target.mEtSimpleIntro = null;
    target.mEtKownDesc = null;
    target.mTvLimitLip = null;
    target.mDvViewGroup = null;
    target.mTvChangeRules = null;
    target.mIvPriceAdd = null;
    target.mEtTakePrice = null;
    target.mEtTakeGold = null;
    target.mRvKindList = null;
    target.mTvPublish = null;

    // Listeners are removed through the saved views rather than the target's fields, because those
    // fields were just cleared above.
    viewIvKownledgeCover.setOnClickListener(null);
    viewIvKownledgeCover = null;
    viewVTransparent.setOnClickListener(null);
    viewVTransparent = null;

    this.target = null;
  }
}
