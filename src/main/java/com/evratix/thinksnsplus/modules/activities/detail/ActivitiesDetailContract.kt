/*
 * Detail page contract: the view redraws from a whole activity bean, and the presenter fetches an
 * activity and sends join and interest actions, each keyed by the activity id.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

interface ActivitiesDetailContract {
    interface View : IBaseView<Presenter> {
        fun updateActivity(activitiesBean: ActivitiesBean)
    }

    interface Presenter : IBasePresenter {
        fun getActivity(id: Long)

        fun wantJoin(id: Long)

        fun interest(id: Long)
    }
}
