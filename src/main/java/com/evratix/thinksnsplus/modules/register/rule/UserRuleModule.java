/*
 * Holds the view passed in by UserRuleActivity and provides it to Dagger for UserRulePresenter.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import dagger.Module;
import dagger.Provides;

@Module
public class UserRuleModule {
    private final UserRuleContract.View mView;

    public UserRuleModule(UserRuleContract.View view) {
        mView = view;
    }

    @Provides
    UserRuleContract.View provideView() {
        return mView;
    }
}
