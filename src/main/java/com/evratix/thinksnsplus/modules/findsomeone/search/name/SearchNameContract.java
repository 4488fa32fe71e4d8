/*
 * Contract for the user search list: the view supplies the typed keyword, and the presenter pages
 * UserInfoBean results into it.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface SearchNameContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        String getKeyWord();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
    }
}
