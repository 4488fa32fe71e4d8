/*
 * Supplies the view passed to its constructor for injection; a null view is accepted here but
 * rejected when it is provided.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoModule {
    private UserInfoContract.View view;

    public UserInfoModule(UserInfoContract.View view) {
        this.view = view;
    }

    @Provides
    UserInfoContract.View provideView() {
        return view;
    }
}
