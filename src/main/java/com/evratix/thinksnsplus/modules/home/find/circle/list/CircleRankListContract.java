/*
 * Ties a ranking list view of CircleRankListBean to its list presenter, which also takes the
 * tourist presenter's methods.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;

import java.util.List;

public interface CircleRankListContract {

    interface View extends ITSListView<CircleRankListBean, Presenter> {
        /**
         * 24hours week month city
         */
        String getPageType();

        void updateMyCatList(List<CircleRankListBean> circles);

        /**
         * Returns the listener to tell of load results, which CirclePagerFragment implements by
         * closing its loading view.
         */
        CircleRankListFragment.onDataLoadedListener getOnloadListener();
    }

    interface Presenter extends ITSListPresenter<CircleRankListBean>, IBaseTouristPresenter {
    }
}
