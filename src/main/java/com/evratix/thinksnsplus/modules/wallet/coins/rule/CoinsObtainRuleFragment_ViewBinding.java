/*
 * Looks up each required view in the fragment's inflated layout by id and stores it in the
 * matching fragment field, casting it where the field needs a concrete type. findRequiredView and
 * findRequiredViewAsType fail with the quoted field name when an id is absent from the layout, so
 * the layout and these fields must change together. unbind nulls every field it set and drops the
 * target. The object can be used once: a second unbind throws.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's @BindView fields from its layout; unbind() clears them.
 */
public class CoinsObtainRuleFragment_ViewBinding<T extends CoinsObtainRuleFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  @UiThread
  public CoinsObtainRuleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names appear only in the error thrown when an id is missing from the
    // layout.
    target.mRvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'mRvTask'", RecyclerView.class);
    target.mRvCheckInList = Utils.findRequiredViewAsType(source, R.id.rv_checkin_list, "field 'mRvCheckInList'", RecyclerView.class);
    target.mTxtTaskTitle = Utils.findRequiredViewAsType(source, R.id.txt_task_title, "field 'mTxtTaskTitle'", TextView.class);
    target.mTvPassiveLikeDec = Utils.findRequiredViewAsType(source, R.id.tv_passive_like_dec, "field 'mTvPassiveLikeDec'", TextView.class);
    target.mTxtLikeTitle = Utils.findRequiredViewAsType(source, R.id.txt_like_title, "field 'mTxtLikeTitle'", TextView.class);
    target.mTvLookLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_look_like_count, "field 'mTvLookLikeCount'", TextView.class);
    target.mTvPassiveRewardDec = Utils.findRequiredViewAsType(source, R.id.tv_passive_reward_dec, "field 'mTvPassiveRewardDec'", TextView.class);
    target.mTvLookRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_look_reward_count, "field 'mTvLookRewardCount'", TextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    target.mTvCopyImage = Utils.findRequiredViewAsType(source, R.id.tv_copy_image, "field 'mTvCopyImage'", TextView.class);
    target.mTvInviteDesc = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc, "field 'mTvInviteDesc'", TextView.class);
    target.mTvLookInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_look_invite_count, "field 'mTvLookInviteCount'", TextView.class);
    target.mBtCheckin = Utils.findRequiredViewAsType(source, R.id.bt_checkin, "field 'mBtCheckin'", TextView.class);
    target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", LinearLayout.class);
    target.mLlTaskListContainer = Utils.findRequiredViewAsType(source, R.id.ll_tasklist_container, "field 'mLlTaskListContainer'", LinearLayout.class);
    // This field and the ones below, except the refresh layout, are bound as plain View, so no
    // type check is made on them.
    target.mVlineTop = Utils.findRequiredView(source, R.id.v_line_top, "field 'mVlineTop'");
    target.mLlBeLikedContainer = Utils.findRequiredView(source, R.id.ll_be_liked_container, "field 'mLlBeLikedContainer'");
    target.mVLineBeliked = Utils.findRequiredView(source, R.id.v_line_beliked, "field 'mVLineBeliked'");
    target.mLlCheckin = Utils.findRequiredView(source, R.id.ll_checkin, "field 'mLlCheckin'");
    target.vLineCheckin = Utils.findRequiredView(source, R.id.v_line_checkin, "field 'vLineCheckin'");
    // The refresh layout is cast to SmartRefreshLayout, so the view with id refreshlayout must be
    // of that type or binding fails.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_bottom_container = Utils.findRequiredView(source, R.id.ll_bottom_container, "field 'll_bottom_container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the clearing act on the same reference.
    T target = this.target;
    // Guards against a second unbind on this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the view hierarchy be released while the fragment object itself
    // lives on.
    target.mRvTask = null;
    target.mRvCheckInList = null;
    target.mTxtTaskTitle = null;
    target.mTvPassiveLikeDec = null;
    target.mTxtLikeTitle = null;
    target.mTvLookLikeCount = null;
    target.mTvPassiveRewardDec = null;
    target.mTvLookRewardCount = null;
    target.mTvInviteCode = null;
    target.mTvCopy = null;
    target.mTvCopyImage = null;
    target.mTvInviteDesc = null;
    target.mTvLookInviteCount = null;
    target.mBtCheckin = null;
    target.mLlTopContainer = null;
    target.mLlTaskListContainer = null;
    target.mVlineTop = null;
    target.mLlBeLikedContainer = null;
    target.mVLineBeliked = null;
    target.mLlCheckin = null;
    target.vLineCheckin = null;
    target.mSmartRefreshLayout = null;
    target.ll_bottom_container = null;

    // Marks this binding as used; any later unbind hits the check above.
    this.target = null;
  }
}
