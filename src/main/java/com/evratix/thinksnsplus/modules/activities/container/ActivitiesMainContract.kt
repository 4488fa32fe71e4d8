/*
 * Defines the view-presenter contract for the activities container: the presenter has a call to
 * request categories, and the view accepts a category list through updateCategores.
 */
package com.evratix.thinksnsplus.modules.activities.container

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean

interface ActivitiesMainContract{
    /**
     * IBaseView is parameterised with this contract's Presenter, tying the two interfaces
     * together.
     */
    interface ContainerView : IBaseView<Presenter>{
        fun updateCategores(categoriesBeans: List<ActivitiesCategoryBean>)
    }
    interface Presenter : IBaseTouristPresenter{
        fun getActivitiesCategores()
    }
}
