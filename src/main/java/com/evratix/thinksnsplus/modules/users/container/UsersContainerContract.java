/*
 * Contract for the people-finding container: the view and presenter add nothing to the base
 * interfaces and only tie the two types together.
 */
package com.evratix.thinksnsplus.modules.users.container;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface UsersContainerContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
