/*
 * Two tabs whose titles and pages line up by index: initTitles returns "new" then "city", and
 * initFragments builds the pages in the same order. Each page is a UsersCardFragment that differs
 * only in its type argument.
 */
package com.evratix.thinksnsplus.modules.users.container;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.users.container.list.UsersCardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 找人：最新的用户、同城的用户
 */
public class UsersContainerFragment extends TSViewPagerFragment<UsersContainerContract.Presenter> implements UsersContainerContract.View {

    @Override
    protected List<String> initTitles() {
        return Arrays.asList(getString(R.string.users_new), getString(R.string.users_city));
    }

    @Override
    protected List<Fragment> initFragments() {
        // The list is built only on the first call and returned as-is afterwards, so repeated
        // calls add no duplicate pages.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            // Position 0 lists the newest users and position 1 same-city users, matching the title
            // order.
            mFragmentList.add(UsersCardFragment.newInstance(UsersCardFragment.TYPE_NEW));
            mFragmentList.add(UsersCardFragment.newInstance(UsersCardFragment.TYPE_CITY));
        }
        return mFragmentList;
    }
}
