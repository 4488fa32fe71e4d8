/*
 * Holds the view given at construction and supplies that same instance whenever provideView is
 * called.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginViewModule {

    private LoginContract.View view;

    public LoginViewModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideView() {
        return view;
    }
}
