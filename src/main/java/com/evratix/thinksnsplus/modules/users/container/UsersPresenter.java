/*
 * Presenter for the container screen; its @Inject constructor lets Dagger build it from the view
 * supplied by UsersContainerModule.
 */
package com.evratix.thinksnsplus.modules.users.container;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.local.LocalCache;

import javax.inject.Inject;

public class UsersPresenter extends AppBasePresenter<UsersContainerContract.View> implements UsersContainerContract.Presenter {

    LocalCache localCache;

    @Inject
    public UsersPresenter(UsersContainerContract.View rootView) {
        super(rootView);
    }
}
