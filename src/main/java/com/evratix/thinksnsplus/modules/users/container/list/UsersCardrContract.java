/*
 * The view adds getType so that the presenter can choose which users to load, and the presenter
 * adds nothing to ITSListPresenter.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface UsersCardrContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        String getType();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
    }
}
