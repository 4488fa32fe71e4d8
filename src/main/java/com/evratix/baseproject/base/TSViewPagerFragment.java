package com.evratix.baseproject.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evratix.baseproject.R;
import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.common.mvp.i.IBasePresenter;

import java.util.List;

/**
 * Pages of fragments under a tab bar that takes the tool bar's place: a tab per title of
 * {@link #initTitles()}, a page per fragment of {@link #initFragments()}, in the same order.
 */
public abstract class TSViewPagerFragment<P extends IBasePresenter> extends TSFragment<P> {

    protected TabSelectView mTsvToolbar;
    protected ViewPager mVpFragment;
    protected TSViewPagerAdapter tsViewPagerAdapter;
    protected List<Fragment> mFragmentList;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    protected boolean showToolbar() {
        // The tab bar in the body layout stands in for the tool bar, so the tool bar is hidden.
        // Its divider is hidden with it.
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        initViewPager(rootView);
    }

    protected void initViewPager(View rootView) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        // These are set before initTabView below. It reads the adjust mode and spacing while
        // building the tabs, and every tab selection reads the rest.
        mTsvToolbar.setXOffset(getXOffset());
        mTsvToolbar.setYOffset(getYOffset());
        mTsvToolbar.setTabChoosedTextSize(getTabChoosedTextSize());
        mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight());
        mTsvToolbar.setAdjustMode(isAdjustMode());
        mTsvToolbar.setTabSpacingStart(tabSpacing());
        mTsvToolbar.setIndicatorMode(setIndicatorMode());
        mTsvToolbar.setLeftClickListener(this, new TabSelectView.TabLeftRightClickListener() {
            @Override
            public void buttonClick() {
                setLeftClick();
            }
        });
        // Pages go to the child fragment manager, so they live and die with this fragment.
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        tsViewPagerAdapter.bindData(initFragments());
        mVpFragment.setAdapter(tsViewPagerAdapter);
        mVpFragment.setOffscreenPageLimit(getOffsetPage());
        // This runs after the adapter is set. initTabView marks the pager's current item at once
        // and then follows page changes.
        mTsvToolbar.initTabView(mVpFragment, initTitles());
    }

    @Override
    protected void initData() {
    }

    /**
     * One title per fragment of initFragments, with the same count and order, since tab i switches
     * to page i.
     */
    protected abstract List<String> initTitles();

    /**
     * Builds {@link #mFragmentList} once and gives it.
     */
    protected abstract List<Fragment> initFragments();

    /**
     * How many pages on each side of the current one stay alive.
     */
    protected int getOffsetPage() {
        // With 1, the page on each side of the current one is kept alive.
        return 1;
    }

    /**
     * Whether the tabs share the bar's width evenly.
     */
    protected boolean isAdjustMode() {
        return true;
    }

    /**
     * The padding on each side of a tab's title.
     */
    protected int tabSpacing() {
        return 0;
    }

    /**
     * MODE_MATCH_EDGE makes the underline span the title plus its padding. Any other value spans
     * the title text only.
     */
    protected int setIndicatorMode() {
        return TabSelectView.MODE_MATCH_EDGE;
    }

    /**
     * How much narrower than the tab the underline is on each side.
     */
    protected int getXOffset() {
        // In px. The underline is 2 × this narrower than its full width.
        return 0;
    }

    /**
     * The space between a tab's title and its underline.
     */
    protected int getYOffset() {
        // In px. It is used as the compound drawable padding between the title and its underline.
        return 0;
    }

    /**
     * The integer resource of the underline's height in dp.
     */
    protected int setDefaultTabLineHeight() {
        return R.integer.tab_select_line_height;
    }

    /**
     * The dimen resource of the chosen tab's text size.
     */
    protected int getTabChoosedTextSize() {
        return R.dimen.tab_select_text_size;
    }

    /**
     * The dimen resource of the other tabs' text size.
     */
    protected int getTabNormalTextSize() {
        return R.dimen.tab_select_text_size;
    }
}
