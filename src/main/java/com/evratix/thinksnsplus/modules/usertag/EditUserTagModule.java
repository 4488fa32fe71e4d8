/*
 * Dagger module that keeps the edit-user-tag view passed to its constructor and provides that same
 * instance wherever the view is injected.
 */
package com.evratix.thinksnsplus.modules.usertag;

import dagger.Module;
import dagger.Provides;

@Module
public class EditUserTagModule {
    private final EditUserTagContract.View mView;

    public EditUserTagModule(EditUserTagContract.View view) {
        mView = view;
    }

    @Provides
    EditUserTagContract.View provideView() {
        return mView;
    }
}
