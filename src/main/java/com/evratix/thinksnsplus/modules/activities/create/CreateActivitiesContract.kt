/*
 * Defines the contract between the create-activity screen and its presenter. The view receives
 * categories and success callbacks and reports through isEdit whether it is editing; the presenter
 * loads categories and either publishes a new activity or edits an existing one.
 */
package com.evratix.thinksnsplus.modules.activities.create

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean

interface CreateActivitiesContract {
    interface View : IBaseView<Presenter> {
        fun updateCategory(data: List<ActivitiesCategoryBean>)

        fun creatActivitySuccessed(data: ActivitiesBean)

        fun isEdit(): Boolean

        fun editActivitySuccessed(data: ActivitiesBean)
    }

    interface Presenter : IBaseTouristPresenter {
        fun getCategories()

        fun publishActivity(mPublishActivityRequestBean: PublishActivityRequestBean)

        /**
         * Editing takes both the new request data and the existing ActivitiesBean that is being
         * changed.
         */
        fun editActivity(
                mPublishActivityRequestBean: PublishActivityRequestBean,
                mActivitiesBean: ActivitiesBean
        )
    }
}
