/*
 * Hosts the user ranking screen, whose single fragment is the tabbed UserRankTabFragment.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class UserRankActivity extends TSActivity{

    /**
     * Left empty because each page fragment builds its own component and injects itself.
     */
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        return createPagerFragment();
    }

    protected UserRankTabFragment createPagerFragment(){
        return UserRankTabFragment.newInstance();
    }

}
