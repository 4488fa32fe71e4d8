/*
 * Builds the four home pages, puts them in a pager and keeps the bottom tab icons and labels in
 * step with the page shown. initView fills mFragmentList, gives it to a FragmentPagerAdapter and
 * listens for page changes. Tab taps in onClick only move the pager, and the page-change listener
 * then marks the matching tab through changeNavigationButton. initData asks the presenter for the
 * system configuration. The PAGE_ constants are indexes into mFragmentList, so they and
 * initFragments must keep the same order.
 */
package com.evratix.thinksnsplus.modules.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.commonconfig.widget.NoPullViewPager;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.main.MainFragment;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationFragment;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: a pager of the main, find, message and mine pages, switched by the bottom tabs.
 */
public class HomeFragment extends TSFragment<HomeContract.Presenter> implements HomeContract.View {

    /**
     * Pager indexes; each must equal the position of its page in initFragments, e.g. PAGE_MESSAGE
     * is 2 because the message page is the third one added.
     */
    public static final int PAGE_HOME = 0;
    public static final int PAGE_FIND = 1;
    public static final int PAGE_MESSAGE = 2;
    public static final int PAGE_MINE = 3;

    ImageView mIvHome;
    TextView mTvHome;
    ImageView mIvFind;
    TextView mTvFind;
    ImageView mIvEarnGold;
    TextView mTvEarnGold;
    ImageView mIvMessage;
    BadgeView mVMessageTip;
    TextView mTvMessage;
    ImageView mIvMine;
    BadgeView mVMineTip;
    TextView mTvMine;
    NoPullViewPager mVpHome;
    LinearLayout mLlBottomContainer;

    /**
     * Owned by this fragment, served to the adapter by index and rebuilt by initFragments.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_home;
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
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        initFragments();
        // Four pages give a limit of 4, more than the largest distance of 3 between two pages, so
        // no page is destroyed while the user moves between tabs.
        mVpHome.setOffscreenPageLimit(mFragmentList.size());
        mVpHome.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance rather than a new one, so initFragments stays the
                // one place pages are created.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mVpHome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeNavigationButton(position);
            }
        });
        // The listener does not fire for the page shown when the adapter is first set, so the
        // first tab is marked here by hand.
        changeNavigationButton(PAGE_HOME);
    }

    @Override
    protected void initData() {
        mPresenter.getBootstrappersInfo();
    }

    /**
     * The pages, in the order of the tabs.
     */
    protected void initFragments() {
        // Clearing first keeps the list at four pages if initView runs again for a new view.
        mFragmentList.clear();
        mFragmentList.add(MainFragment.newInstance());
        mFragmentList.add(FindFragment.newInstance());
        mFragmentList.add(MessageConversationFragment.newInstance());
        mFragmentList.add(MineFragment.newInstance());
    }

    /**
     * Tab taps jump without animation; the page-change listener then updates the tab marks. The
     * earn-gold button opens a separate screen and leaves the pager alone.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                mVpHome.setCurrentItem(PAGE_HOME, false);
                break;
            case R.id.ll_find:
                mVpHome.setCurrentItem(PAGE_FIND, false);
                break;
            case R.id.ll_message:
                mVpHome.setCurrentItem(PAGE_MESSAGE, false);
                break;
            case R.id.ll_mine:
                mVpHome.setCurrentItem(PAGE_MINE, false);
                break;
            case R.id.ll_earn_gold:
                startActivity(new Intent(mActivity, CoinsObtainRuleActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Marks the tab of the page shown.
     */
    private void changeNavigationButton(int position) {
        // Exactly one image-and-label pair is selected for a position from 0 to 3, and none for
        // any other value; the earn-gold views are never touched here.
        mIvHome.setSelected(position == PAGE_HOME);
        mTvHome.setSelected(position == PAGE_HOME);
        mIvFind.setSelected(position == PAGE_FIND);
        mTvFind.setSelected(position == PAGE_FIND);
        mIvMessage.setSelected(position == PAGE_MESSAGE);
        mTvMessage.setSelected(position == PAGE_MESSAGE);
        mIvMine.setSelected(position == PAGE_MINE);
        mTvMine.setSelected(position == PAGE_MINE);
    }

    /**
     * The result can be compared with the PAGE_ constants.
     */
    public int getCurrentPage() {
        return mVpHome.getCurrentItem();
    }
}
