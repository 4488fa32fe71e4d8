/*
 * Contract for a user ranking list. The view supplies the page type and shows the current user's
 * own rank. It also exposes a data-loaded listener whose type belongs to CircleRankListFragment.
 * The presenter is a list presenter that also handles tourists.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;

public interface UserRankListContract {

    interface View extends ITSListView<UserRankBean, Presenter> {
        /**
         * 24hours week month city
         */
        String getPageType();

        void updateMyRankList(UserRankBean myRank);

        CircleRankListFragment.onDataLoadedListener getOnloadListener();
    }

    interface Presenter extends ITSListPresenter<UserRankBean>, IBaseTouristPresenter {
    }
}
