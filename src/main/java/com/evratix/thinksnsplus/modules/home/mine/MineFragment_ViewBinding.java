/*
 * Connects a MineFragment to its inflated layout: the constructor finds each view by id in source,
 * stores typed references in the fragment's fields and attaches click listeners that all call the
 * fragment's single onClick. Views that take clicks are also kept in this object's own fields, so
 * unbind can still reach them after the fragment's fields are cleared. unbind reverses the work by
 * nulling the fragment's view fields, detaching every listener and dropping target, and it may run
 * only once per binding.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.BadgeView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.IconTextView;
import com.evratix.thinksnsplus.widget.MineCircleView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the ten
   * view fields below.
   */
  private View walletView;

  private View mineIntegrationView;

  private View vipLookMoreView;

  private View userInfoContainerView;

  private View fansContainerView;

  private View followContainerView;

  private View draftBoxView;

  private View settingView;

  private View attenedCircleView;

  private View minePaiedView;

  private View mineQaView;

  /**
   * Must run on the UI thread because it touches views. Every lookup is required: a missing id or
   * a view of the wrong class makes it fail, and the quoted description names the field or method
   * in the error.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Typed lookup and cast in one step; the views found from here through the invite count
    // receive no listener.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvVerifyName = Utils.findRequiredViewAsType(source, R.id.tv_verify_name, "field 'mTvVerifyName'", IconTextView.class);
    target.mTvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'mTvUserSignature'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    target.mTvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'mTvFollowCount'", TextView.class);
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'mTvInviteCount'", TextView.class);
    // Clickable fields take two steps: findRequiredView gets the plain view, then castView checks
    // its class against the field type, so one view object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_wallet, "field 'mBtWallet' and method 'onClick'");
    target.mBtWallet = Utils.castView(view, R.id.bt_wallet, "field 'mBtWallet'", CombinationButton.class);
    // Stored for unbind, which nulls the fragment's field before it removes listeners and so needs
    // its own reference.
    walletView = view;
    // DebouncingOnClickListener drops any click that arrives before its posted reset runs, so a
    // quick double tap reaches onClick once. doClick passes the tapped view, which lets the
    // fragment's onClick tell sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_integration, "field 'btMineIntegration' and method 'onClick'");
    target.btMineIntegration = Utils.castView(view, R.id.bt_mine_integration, "field 'btMineIntegration'", CombinationButton.class);
    mineIntegrationView = view;
    // Same pattern as the wallet button; the fragment's onClick must also handle this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVvFansNewCount = Utils.findRequiredViewAsType(source, R.id.bv_fans_new_count, "field 'mVvFansNewCount'", BadgeView.class);
    // Untyped lookup: the fragment uses this field as a plain View, so no class check is made; the
    // same applies to the other findRequiredView calls assigned to fields.
    target.mInviteContainer = Utils.findRequiredView(source, R.id.ll_invite_container, "field 'mInviteContainer'");
    target.ivCircleNewJoinedTip = Utils.findRequiredView(source, R.id.iv_circle_new_joined_tip, "field 'ivCircleNewJoinedTip'");
    target.tvCircleNewJoinedText = Utils.findRequiredViewAsType(source, R.id.tv_circle_new_joined_text, "field 'tvCircleNewJoinedText'", TextView.class);
    target.mTvVipDes = Utils.findRequiredViewAsType(source, R.id.tv_v_des, "field 'mTvVipDes'", TextView.class);
    target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_v_title, "field 'mTvVipTitle'", TextView.class);
    // The link text is both a field and a click source, so it follows the two-step find and cast.
    view = Utils.findRequiredView(source, R.id.tv_vip_look_more, "field 'mTvVipLookMore' and method 'onClick'");
    target.mTvVipLookMore = Utils.castView(view, R.id.tv_vip_look_more, "field 'mTvVipLookMore'", TextView.class);
    vipLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlVipCard = Utils.findRequiredView(source, R.id.rl_vip_card, "field 'mRlVipCard'");
    target.mIvRightArrow = Utils.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mMineCircleView = Utils.findRequiredViewAsType(source, R.id.view_mcv, "field 'mMineCircleView'", MineCircleView.class);
    target.ivQADoptedTip = Utils.findRequiredView(source, R.id.iv_qa_adopted_tip, "field 'ivQADoptedTip'");
    target.tvQAAdoptedText = Utils.findRequiredViewAsType(source, R.id.tv_qa_adopted_text, "field 'tvQAAdoptedText'", TextView.class);
    // From here on the views are click targets only. The fragment has no field for them, so they
    // are found untyped and referenced only by this binding.
    view = Utils.findRequiredView(source, R.id.rl_userinfo_container, "method 'onClick'");
    userInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_container, "method 'onClick'");
    fansContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_container, "method 'onClick'");
    followContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_draft_box, "method 'onClick'");
    draftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_attened_circle, "method 'onClick'");
    attenedCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_paied, "method 'onClick'");
    minePaiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last click target. Every listener in this constructor calls the same onClick, so a view
    // added here must have its id handled there.
    view = Utils.findRequiredView(source, R.id.bt_mine_qa, "method 'onClick'");
    mineQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and the field resets work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fragment's view fields lets the view tree be released while the fragment lives
    // on; fragment code that reads them after this sees null.
    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.mTvVerifyName = null;
    target.mTvUserSignature = null;
    target.mTvFansCount = null;
    target.mTvFollowCount = null;
    target.mTvInviteCount = null;
    target.mBtWallet = null;
    target.btMineIntegration = null;
    target.mVvFansNewCount = null;
    target.mInviteContainer = null;
    target.ivCircleNewJoinedTip = null;
    target.tvCircleNewJoinedText = null;
    target.mTvVipDes = null;
    target.mTvVipTitle = null;
    target.mTvVipLookMore = null;
    target.mRlVipCard = null;
    target.mIvRightArrow = null;
    target.mMineCircleView = null;
    target.ivQADoptedTip = null;
    target.tvQAAdoptedText = null;

    // Removing the listener breaks the view's reference to the anonymous listener, which captures
    // target; then the stored view is dropped as well. This relies on the constructor having set
    // all eleven view fields.
    walletView.setOnClickListener(null);
    walletView = null;
    mineIntegrationView.setOnClickListener(null);
    mineIntegrationView = null;
    vipLookMoreView.setOnClickListener(null);
    vipLookMoreView = null;
    userInfoContainerView.setOnClickListener(null);
    userInfoContainerView = null;
    fansContainerView.setOnClickListener(null);
    fansContainerView = null;
    followContainerView.setOnClickListener(null);
    followContainerView = null;
    draftBoxView.setOnClickListener(null);
    draftBoxView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    attenedCircleView.setOnClickListener(null);
    attenedCircleView = null;
    minePaiedView.setOnClickListener(null);
    minePaiedView = null;
    mineQaView.setOnClickListener(null);
    mineQaView = null;

    // Cleared last, so if an earlier step throws, target stays set and the binding still counts as
    // live.
    this.target = null;
  }
}
