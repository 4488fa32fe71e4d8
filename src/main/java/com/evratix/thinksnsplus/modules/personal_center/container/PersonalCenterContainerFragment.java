/*
 * Shows a user's profile page and routes its buttons. initView takes the user passed in the
 * activity intent and draws it at once through setUserInfo. initData and the refresh button then
 * ask the presenter to reload that user, and the presenter answers with setUserInfo carrying
 * server data or with showDeleted. mUser is shared by every click handler and is replaced on each
 * setUserInfo, so follow, chat, report and avatar actions use the latest loaded user. Whether the
 * page is the viewer's own decides between edit and follow, and whether chat shows.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.MineCircleView;

/**
 * 个人主页：头像、名字、简介、认证、地址、标签、动态与圈子数，关注、举报
 */
public class PersonalCenterContainerFragment extends TSFragment<PersonalCenterContainerContract.Presenter>
        implements PersonalCenterContainerContract.View {

    UserAvatarView mIvHeadIcon;
    TextView tv_user_name;
    TextView mTvUserIntro;
    View mLlDynamicCountContainer;
    TextView mTvDynamicCount;
    MineCircleView mMineCircleView;
    TextView mBtChat;
    TextView mBtFollow;
    TextView mTvUserCircleCount;
    View mLlChatContainer;
    View mLlineView;
    TextView mTvCertify;
    ImageView mIvCertify;
    TextView mTvAddres;
    LinearLayout mLlCertify;
    LinearLayout mLlAddress;
    View mFlDeleted;
    ImageView mIvRefresh;
    TextView mTvToolbarCenter;
    ImageView mIvBack;
    ImageView mIvShare;
    ImageView mIvMore;
    AppBarLayout mAppBarLayout;
    View mRlToolbar;
    View mVLineToolbar;
    LinearLayout mLlUserTags;

    /**
     * Set from the intent in initView and replaced by each setUserInfo. It must be non-null before
     * initData, isMine or any click handler runs, because they dereference it without checks.
     */
    private UserInfoBean mUser;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_personal_center_container;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mUser = mActivity.getIntent().getParcelableExtra(PersonalCenterFragment.PERSONAL_CENTER_DATA);
        // 分享服务不可用
        mIvShare.setVisibility(View.GONE);
        mIvBack.setOnClickListener(v -> mActivity.finish());
        mIvRefresh.setOnClickListener(v -> initData());
        // On one's own page this button opens the profile editor. Otherwise it asks the presenter
        // to flip the follow state, and the presenter's reload updates the button text.
        mBtFollow.setOnClickListener(v -> {
            if (isMine()) {
                startActivity(new Intent(mActivity, UserInfoActivity.class));
            } else {
                mPresenter.handleFollow(mUser);
            }
        });
        mBtChat.setOnClickListener(v -> ChatActivity.startChat(mActivity, String.valueOf(mUser.getUser_id()), 1));
        // Reports the currently shown user, passing its id as a string together with its name and
        // bio.
        mIvMore.setOnClickListener(v -> ReportActivity.startReportActivity(mActivity, new ReportResourceBean(mUser,
                String.valueOf(mUser.getUser_id()), mUser.getName(), null, mUser.getBio(), ReportType.USER)));
        // The user goes inside a Bundle under EXTRA_USER_INFO, and that Bundle is itself put under
        // the same key. The receiving side must therefore read a Bundle first and then the user
        // from it.
        mIvHeadIcon.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(HeadPortraitViewActivity.EXTRA_USER_INFO, mUser);
            startActivity(new Intent(mActivity, HeadPortraitViewActivity.class)
                    .putExtra(HeadPortraitViewActivity.EXTRA_USER_INFO, bundle));
        });
        // Draws the intent's user right away, so the page is filled before any reload started by
        // initData returns.
        setUserInfo(mUser);
    }

    @Override
    protected void initData() {
        // Reloads by the current user's id. The result comes back through setUserInfo, or through
        // showDeleted on a 404.
        mPresenter.getUserInfo(mUser.getUser_id());
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        mUser = user;
        ImageUtils.loadCircleUserHeadPic(user, mIvHeadIcon);
        tv_user_name.setText(user.getName());
        mTvToolbarCenter.setText(user.getName());
        mTvUserIntro.setText(TextUtils.isEmpty(user.getBio()) ? getString(R.string.intro_default) : user.getBio());
        // Counts fall back to 0 when the user has no extra block. For example, such a user gets
        // the dynamic_count string formatted with 0.
        mTvDynamicCount.setText(getString(R.string.dynamic_count, user.getExtra() == null ? 0 : user.getExtra().getFeeds_count()));
        mTvUserCircleCount.setText(getString(R.string.circle_count, user.getExtra() == null ? 0 : user.getExtra().getFeed_topics_count()));
        // Only status 1 counts as verified. A null verified block or any other status hides the
        // certification row.
        boolean verified = user.getVerified() != null && user.getVerified().getStatus() == 1;
        mLlCertify.setVisibility(verified ? View.VISIBLE : View.GONE);
        if (verified) {
            mTvCertify.setText(user.getVerified().getSlogan());
            mIvCertify.setImageResource(ImageUtils.getVerifyResourceIdForText(user.getVerified().getType()));
        }
        // The address row is hidden for a null or empty location. The text is still set, so a
        // later user with no location replaces the old address.
        mLlAddress.setVisibility(TextUtils.isEmpty(user.getLocation()) ? View.GONE : View.VISIBLE);
        mTvAddres.setText(user.getLocation());
        // The container is cleared first, so repeated setUserInfo calls after refresh or follow
        // don't stack duplicate tag views.
        mLlUserTags.removeAllViews();
        if (user.getTags() != null) {
            for (UserTagBean tag : user.getTags()) {
                TextView tagView = (TextView) mLayoutInflater.inflate(R.layout.item_userinfo_tags, mLlUserTags, false);
                tagView.setText(tag.getTagName());
                mLlUserTags.addView(tagView);
            }
        }
        // 自己的主页：编辑资料代替关注，不能和自己聊天
        mBtChat.setVisibility(isMine() ? View.GONE : View.VISIBLE);
        // On one's own page the button reads as edit. Otherwise it shows followed when isFollower
        // is true, and follow when it is not.
        mBtFollow.setText(isMine() ? R.string.edit_user_info : user.isFollower() ? R.string.followed : R.string.follow);
    }

    /**
     * Returns false when user_id is null, so a user without an id is treated as someone else's
     * page.
     */
    private boolean isMine() {
        return mUser.getUser_id() != null && mUser.getUser_id() == AppApplication.getMyUserId();
    }

    @Override
    public void showDeleted() {
        // Reached when the presenter gets a 404 for this user. It only makes the deleted overlay
        // visible.
        mFlDeleted.setVisibility(View.VISIBLE);
    }
}
