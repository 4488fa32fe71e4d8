/*
 * Supplies the profile page's view to injection. It holds the view passed in at construction and
 * returns that same instance from provideView.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalCenterContainerModule {
    private final PersonalCenterContainerContract.View mView;

    public PersonalCenterContainerModule(PersonalCenterContainerContract.View view) {
        mView = view;
    }

    @Provides
    PersonalCenterContainerContract.View provideView() {
        return mView;
    }
}
