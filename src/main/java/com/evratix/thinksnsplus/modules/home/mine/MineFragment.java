/*
 * "Mine" page with a user card, follow and fan counts, invite count, wallet, VIP card, followed
 * circles and entry buttons. initView injects the presenter through Dagger with this fragment as
 * the view. Every resume calls getUserInfo, which can call setUserInfo twice (cached user, then
 * server user) and then setInviteCount and setMyCircles. setUserInfo stores the user for the click
 * handler and renders null as tourist defaults. onClick routes by view id, and every id except the
 * VIP button is guarded by the tourist check.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansActivity;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansFragment;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.exchange.ExchangeOrderContainerActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.qa.mine.QAMineActivity;
import com.evratix.thinksnsplus.modules.settings.new_msg_tip.NewMsgTipSettingActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.VipUtils;
import com.evratix.thinksnsplus.widget.IconTextView;
import com.evratix.thinksnsplus.widget.MineCircleView;

import java.util.List;

/**
 * 我的
 */
public class MineFragment extends TSFragment<MineContract.Presenter> implements MineContract.View {

    /**
     * Views read by setUserInfo and the other view callbacks.
     */
    UserAvatarView mIvHeadIcon;
    TextView mTvUserName;
    IconTextView mTvVerifyName;
    TextView mTvUserSignature;
    TextView mTvFansCount;
    TextView mTvFollowCount;
    TextView mTvInviteCount;
    CombinationButton mBtWallet;
    CombinationButton btMineIntegration;
    BadgeView mVvFansNewCount;
    View mInviteContainer;
    View ivCircleNewJoinedTip;
    TextView tvCircleNewJoinedText;
    TextView mTvVipDes;
    TextView mTvVipTitle;
    TextView mTvVipLookMore;
    View mRlVipCard;
    View mIvRightArrow;
    MineCircleView mMineCircleView;
    View ivQADoptedTip;
    TextView tvQAAdoptedText;

    /**
     * MineFragment_MembersInjector 注入
     */
    MinePresenter mPresenter;

    /**
     * Last user passed to setUserInfo, null for a tourist; onClick reads it for the personal
     * center and the follow and fans screens.
     */
    private UserInfoBean mUserInfoBean;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.mine);
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {
        // This is the only place mPresenter is set, so onResume depends on initView having run
        // first.
        DaggerMinePresenterComponent.builder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(new MinePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume so changes made on other screens appear.
        mPresenter.getUserInfo();
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        mUserInfoBean = user;
        // A tourist gets the default portrait instead of a loaded avatar.
        if (user == null) {
            mIvHeadIcon.getIvAvatar().setImageResource(R.mipmap.pic_default_portrait);
        } else {
            ImageUtils.loadCircleUserHeadPic(user, mIvHeadIcon);
        }
        mTvUserName.setText(user == null ? getString(R.string.mine_login_tip) : user.getName());
        // A null bio, or a null user, shows the empty-bio text.
        mTvUserSignature.setText(user == null || user.getBio() == null ? getString(R.string.mine_bio_empty) : user.getBio());
        // The badge shows only when verification status equals 1; a missing verification or any
        // other status hides it.
        boolean verified = user != null && user.getVerified() != null && user.getVerified().getStatus() == 1;
        mTvVerifyName.setVisibility(verified ? View.VISIBLE : View.GONE);
        if (verified) {
            mTvVerifyName.setTextStr(user.getVerified().getSlogan());
        }
        UserInfoBean.ExtraBean extra = user == null ? null : user.getExtra();
        // Missing extra data shows 0 for both follow and fan counts.
        mTvFollowCount.setText(String.valueOf(extra == null ? 0 : extra.getFollowings_count()));
        mTvFansCount.setText(String.valueOf(extra == null ? 0 : extra.getFollowers_count()));
        // A tourist resets these here because the presenter returns early and never calls
        // setInviteCount or setMyCircles; a logged-in user waits for those callbacks.
        if (user == null) {
            mTvInviteCount.setText("0");
            mMineCircleView.setCircles(null);
        }
        // The sum and the gold name are joined with no separator, so a sum of 120 shows as 120
        // immediately followed by the name; a missing currency shows an empty text.
        mBtWallet.setRightText(user == null || user.getCurrency() == null ? "" : user.getCurrency().getSum() + mPresenter.getGoldName());
        SystemConfigBean config = mPresenter.getSystemConfigBean();
        // The VIP card shows only when the config exists and its VIP switch is on.
        mRlVipCard.setVisibility(config != null && config.isVipSwitch() ? View.VISIBLE : View.GONE);
        boolean member = user != null && VipUtils.checkIsMember(user.getVip());
        // Level "low" picks vip_low and any other member level picks vip_middle; a non-member sees
        // the generic title.
        mTvVipTitle.setText(member ? getString("low".equals(user.getVip().getLevel()) ? R.string.vip_low : R.string.vip_middle) : getString(R.string.vip));
        // Members see their formatted end time, and others see the card description.
        mTvVipDes.setText(member ? getString(R.string.vip_end_time_format, VipUtils.getVipEndTimeDisplay(user.getVip().getEnd_time()))
                : getString(R.string.vip_card_des));
        mTvVipLookMore.setText(member ? R.string.vip_look_more : R.string.vip_open);
    }

    @Override
    public void setInviteCount(int count) {
        mTvInviteCount.setText(String.valueOf(count));
    }

    @Override
    public void setMyCircles(List<CircleListBean> circles) {
        mMineCircleView.setCircles(circles);
    }

    void onClick(View view) {
        // The VIP button skips the tourist check, so a tourist can still open VipActivity; for any
        // other id, a true check returns early.
        if (view.getId() != R.id.tv_vip_look_more && mPresenter.handleTouristControl()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_userinfo_container:
                PersonalCenterFragment.startToPersonalCenter(mActivity, mUserInfoBean);
                break;
            case R.id.ll_follow_container:
                // Reads the stored user's id, so it needs setUserInfo to have stored a non-null
                // user.
                FollowFansActivity.startFollowFansActivity(mActivity, FollowFansFragment.FOLLOW_FRAGMENT_PAGE, mUserInfoBean.getUser_id());
                break;
            case R.id.ll_fans_container:
                FollowFansActivity.startFollowFansActivity(mActivity, FollowFansFragment.FANS_FRAGMENT_PAGE, mUserInfoBean.getUser_id());
                break;
            case R.id.bt_wallet:
                startActivity(new Intent(mActivity, MineCoinsActivity.class));
                break;
            case R.id.bt_mine_integration:
                startActivity(new Intent(mActivity, IntegrationRechargeActivity.class));
                break;
            case R.id.tv_vip_look_more:
                startActivity(new Intent(mActivity, VipActivity.class));
                break;
            case R.id.bt_mine_qa:
                startActivity(new Intent(mActivity, QAMineActivity.class));
                break;
            case R.id.bt_attened_circle:
                startActivity(new Intent(mActivity, MineCircleContainerActivity.class));
                break;
            case R.id.bt_mine_paied:
                startActivity(new Intent(mActivity, ExchangeOrderContainerActivity.class));
                break;
            case R.id.bt_draft_box:
                // 草稿箱：应用里没有草稿箱页
                break;
            case R.id.bt_setting:
                startActivity(new Intent(mActivity, NewMsgTipSettingActivity.class));
                break;
            default:
                break;
        }
    }
}
