/*
 * Supplies the rank-list view to Dagger. provideView returns the view given to the constructor,
 * which the fragment sets to itself.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.Module;
import dagger.Provides;

@Module
public class UserRankListModule {
    private UserRankListContract.View view;

    public UserRankListModule(UserRankListContract.View view) {
        this.view = view;
    }

    @Provides
    UserRankListContract.View provideView() { return view; }
}
