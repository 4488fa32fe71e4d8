/*
 * Sets up four ranking list pages and acts as their load listener, closing the loading view once a
 * page reports back with data, a failure or an error.
 */
package com.evratix.thinksnsplus.modules.home.find.circle;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 圈子排行榜分页：24小时、7天、30天、同城；第一页取得数据前显示加载
 */
public class CirclePagerFragment extends TSViewPagerFragment implements CircleRankListFragment.onDataLoadedListener {

    @Override
    protected List<String> initTitles() {
        return Arrays.asList(getResources().getStringArray(R.array.rank_tab_titles));
    }

    @Override
    protected List<Fragment> initFragments() {
        // Built only once; later calls return the same list, so each page type gets one fragment.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            // These match the four values that the list contract documents for getPageType.
            for (String type : new String[]{"24hours", "week", "month", "city"}) {
                mFragmentList.add(CircleRankListFragment.newInstance(type));
            }
        }
        return mFragmentList;
    }

    @Override
    protected boolean setUseCenterLoading() {
        return true;
    }

    @Override
    public void onDataLoaded() {
        closeLoadingView();
    }

    @Override
    public void onDataLoadedFail(String msg, int code) {
        // Only the failure path shows a message; an exception just closes the loading view.
        closeLoadingView();
        showSnackErrorMessage(msg);
    }

    @Override
    public void onDataLoadedException(Throwable msg) {
        closeLoadingView();
    }
}
