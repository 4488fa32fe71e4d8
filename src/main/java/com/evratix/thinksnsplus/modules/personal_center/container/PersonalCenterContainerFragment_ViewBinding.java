/*
 * Binds the views of the personal center header and toolbar to the fields of a
 * PersonalCenterContainerFragment, and clears them again. The constructor looks up every view
 * under the given root once, and unbind() nulls the same fields. The constructor must run first:
 * unbind() throws if no target is held, so it works only once per binding.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.MineCircleView;

/**
 * The type parameter lets a subclass of PersonalCenterContainerFragment reuse this binding,
 * because the fields are assigned through T.
 */
public class PersonalCenterContainerFragment_ViewBinding<T extends PersonalCenterContainerFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). Null afterwards, which unbind() uses to
   * detect a second call.
   */
  protected T target;

  /**
   * Must run on the UI thread, with source as the inflated root that contains every id below.
   */
  @UiThread
  public PersonalCenterContainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent under source, and casts the view to the given class. A layout missing any one of
    // these ids therefore fails the whole binding.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.mTvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'mTvUserIntro'", TextView.class);
    // findRequiredView returns a plain View with no cast, so the field only needs to accept View.
    // The same holds for the other findRequiredView lines.
    target.mLlDynamicCountContainer = Utils.findRequiredView(source, R.id.ll_dynamic_count_container, "field 'mLlDynamicCountContainer'");
    target.mTvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mTvDynamicCount'", TextView.class);
    target.mMineCircleView = Utils.findRequiredViewAsType(source, R.id.mine_mcv_view, "field 'mMineCircleView'", MineCircleView.class);
    target.mBtChat = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.bt_chat, "field 'mBtChat'", TextView.class);
    target.mBtFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'mBtFollow'", TextView.class);
    target.mTvUserCircleCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_count, "field 'mTvUserCircleCount'", TextView.class);
    target.mLlChatContainer = Utils.findRequiredView(source, R.id.ll_chat_container, "field 'mLlChatContainer'");
    target.mLlineView = Utils.findRequiredView(source, R.id.ll_line, "field 'mLlineView'");
    target.mTvCertify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'mTvCertify'", TextView.class);
    target.mIvCertify = Utils.findRequiredViewAsType(source, R.id.iv_verify_icon, "field 'mIvCertify'", ImageView.class);
    target.mTvAddres = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_address, "field 'mTvAddres'", TextView.class);
    target.mLlCertify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'mLlCertify'", LinearLayout.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    // These lookups are independent of each other, so their order carries no meaning. Adding a
    // field here also needs a matching null assignment in unbind().
    target.mFlDeleted = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.fl_deleted, "field 'mFlDeleted'");
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_name, "field 'mTvToolbarCenter'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRlToolbar = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mVLineToolbar = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.v_line_toolbar, "field 'mVLineToolbar'");
    target.mLlUserTags = Utils.findRequiredViewAsType(source, R.id.ll_user_tags, "field 'mLlUserTags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of nulling fields on a fragment that may already have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each reference stops the fragment from holding views after its view hierarchy is
    // gone.
    target.mIvHeadIcon = null;
    target.tv_user_name = null;
    target.mTvUserIntro = null;
    target.mLlDynamicCountContainer = null;
    target.mTvDynamicCount = null;
    target.mMineCircleView = null;
    target.mBtChat = null;
    target.mBtFollow = null;
    target.mTvUserCircleCount = null;
    target.mLlChatContainer = null;
    target.mLlineView = null;
    target.mTvCertify = null;
    target.mIvCertify = null;
    target.mTvAddres = null;
    target.mLlCertify = null;
    target.mLlAddress = null;
    target.mFlDeleted = null;
    target.mIvRefresh = null;
    target.mTvToolbarCenter = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.mAppBarLayout = null;
    target.mRlToolbar = null;
    target.mVLineToolbar = null;
    target.mLlUserTags = null;

    // Clearing target last turns any later unbind() into the exception above.
    this.target = null;
  }
}
