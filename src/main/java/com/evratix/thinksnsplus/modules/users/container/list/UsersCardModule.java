/*
 * Dagger module that provides the card view given at construction to UsersCardPresenter's @Inject
 * constructor.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import dagger.Module;
import dagger.Provides;

@Module
public class UsersCardModule {

    private final UsersCardrContract.View view;

    public UsersCardModule(UsersCardrContract.View view) {
        this.view = view;
    }

    @Provides
    UsersCardrContract.View provideView() {
        return view;
    }
}
