/*
 * Pairs a circle list view, which must also expose the current search keywords, with a list
 * presenter that adds nothing to the base one.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

public interface CircleSearchContract {

    interface View extends ITSListView<CircleListBean, Presenter> {
        String getSearchKeyWords();
    }

    interface Presenter extends ITSListPresenter<CircleListBean> {
    }
}
