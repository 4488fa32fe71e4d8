/*
 * Activity that only hosts a FollowFansFragment created with the fixed arguments 2 and 0L; it
 * needs no Dagger injection, so componentInject is left empty.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited.list;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansFragment;

public class InvitedUserListActivity extends TSActivity{

    @Override
    protected Fragment getFragment() {
        return newFollowFansFragment();
    }

    protected FollowFansFragment newFollowFansFragment() {
        return FollowFansFragment.newInstance(2, 0L);
    }

    @Override
    protected void componentInject() {

    }
}
