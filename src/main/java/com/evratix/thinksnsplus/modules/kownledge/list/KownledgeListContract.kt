/*
 * Sets the terms between the knowledge list screen and its presenter. The view supplies the filter
 * values (user, category, status, keywords, collect, type) that the presenter reads when building
 * each list request.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

interface KownledgeListContract {
    interface View : ITSListView<KownledgeBean, Presenter> {

        fun getStatus():String?

        fun getKeyWords():String?

        fun getCollect():String? {
            return "check"
        }

        fun getUserId():Long?
        fun getType():Int


        fun getCurrenCategoryId():Long?


        fun doSearch(str:String)
    }

    interface Presenter : ITSListPresenter<KownledgeBean> {

    }
}
