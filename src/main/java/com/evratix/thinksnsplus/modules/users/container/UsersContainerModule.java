/*
 * Dagger module that supplies the container view given at construction to UsersPresenter's @Inject
 * constructor.
 */
package com.evratix.thinksnsplus.modules.users.container;

import dagger.Module;
import dagger.Provides;

@Module
public class UsersContainerModule {

    private final UsersContainerContract.View view;

    public UsersContainerModule(UsersContainerContract.View view) {
        this.view = view;
    }

    @Provides
    UsersContainerContract.View provideUsersContainerView() {
        return view;
    }
}
