/*
 * Loads the activity categories for a container screen and passes them to its view. The container
 * view arrives through the injected constructor, and the repository is field-injected afterwards,
 * so getActivitiesCategores must not run before injection finishes. The request is registered with
 * addSubscription, so it is tracked together with the presenter's other subscriptions.
 */
package com.evratix.thinksnsplus.modules.activities.container

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository

import javax.inject.Inject

@FragmentScoped
class ActivitiesContainerPresenter @Inject constructor(
        rootContainerView: ActivitiesMainContract.ContainerView)
    : AppBasePresenter<ActivitiesMainContract.ContainerView>(rootContainerView), ActivitiesMainContract.Presenter {

    @Inject
    lateinit var mActivitiesRepository: ActivitiesRepository

    override fun getActivitiesCategores() {
        addSubscription(mActivitiesRepository.getActivitiesCategories(null, 0, null)
                .subscribe(object : BaseSubscriber<List<ActivitiesCategoryBean>>() {
                    override fun onSuccess(data: List<ActivitiesCategoryBean>) {
                        // The list is handed over unchanged, so an empty result still reaches
                        // updateCategores.
                        mRootView.updateCategores(data)
                    }

                    // Failures and exceptions fall through to the BaseSubscriber handling and the
                    // view is not updated.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                    }
                }))
    }

}
