/*
 * Holds the fragment passed in as the contract view and provides it to the component that builds
 * the presenter.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import dagger.Module;
import dagger.Provides;

@Module
public class FollowFansModule {
    private final FollowFansContract.View mView;

    public FollowFansModule(FollowFansContract.View view) {
        mView = view;
    }

    @Provides
    FollowFansContract.View provideView() {
        return mView;
    }
}
