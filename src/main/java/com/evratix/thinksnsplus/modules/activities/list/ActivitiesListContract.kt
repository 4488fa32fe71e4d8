/*
 * List screen contract: the view exposes the filters the presenter reads on every page (category
 * id, user id, keywords and the mode flags), and the presenter is a plain ITSListPresenter of
 * activities.
 */
package com.evratix.thinksnsplus.modules.activities.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

interface ActivitiesListContract {
    interface View : ITSListView<ActivitiesBean, Presenter> {
        /**
         * 分类 id；负数为列表模式，见 ActivitiesListFragment
         */
        val activitiesCategoreId: Long
        val currenUserId: Long
        val isRecommend: Boolean
        val isSearch: Boolean
        val isCollect: Boolean
        val isLookUser: Boolean

        fun getCurrenKeyWords(): String?

        fun updateLocation()
    }

    interface Presenter : ITSListPresenter<ActivitiesBean>
}
