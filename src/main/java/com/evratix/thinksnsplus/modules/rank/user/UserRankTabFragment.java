/*
 * Supplies the four ranking pages to the pager base class, in this order: 24 hours, week, month
 * and city.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.support.v4.app.Fragment;

import com.evratix.thinksnsplus.modules.home.find.circle.CirclePagerFragment;

import java.util.ArrayList;
import java.util.List;

public class UserRankTabFragment extends CirclePagerFragment {


    public static UserRankTabFragment newInstance() {
        return new UserRankTabFragment();
    }

    @Override
    protected List<Fragment> initFragments() {

        // Built only once; later calls return the same list, so the page fragments are not
        // recreated.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            // These strings must match the cases in UserRankListPresenter and
            // UserRankListFragment. An unmatched type gets no duration or city and falls back to
            // the default texts.
            mFragmentList.add(UserRankListFragment.newInstance("24hours"));
            mFragmentList.add(UserRankListFragment.newInstance("week"));
            mFragmentList.add(UserRankListFragment.newInstance("month"));
            mFragmentList.add(UserRankListFragment.newInstance("city"));
        }
        return mFragmentList;
    }
}
