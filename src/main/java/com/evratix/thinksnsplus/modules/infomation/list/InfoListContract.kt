/*
 * Contract for a paged news list; the view tells the presenter which list type it shows.
 */
package com.evratix.thinksnsplus.modules.infomation.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean

interface InfoListContract {
    interface View : ITSListView<InfoBean, Presenter> {
        /**
         * 分类 id，或推荐、收藏
         */
        fun getInfoType(): Long
    }

    /**
     * Paging and cache hooks come from the base list presenter.
     */
    interface Presenter : ITSListPresenter<InfoBean>
}
