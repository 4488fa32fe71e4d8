/*
 * Loads the news categories from InfoRepository and passes them to the container view, which then
 * builds a tab for each one.
 */
package com.evratix.thinksnsplus.modules.infomation.container

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean
import com.evratix.thinksnsplus.data.source.repository.InfoRepository
import javax.inject.Inject

class InfoContainerPresenter @Inject constructor(rootView: InfoMainContract.InfoContainerView)
    : AppBasePresenter<InfoMainContract.InfoContainerView>(rootView) {

    /**
     * Field-injected, so it is set only after the constructor has run.
     */
    @Inject
    lateinit var infoRepository: InfoRepository

    fun getInfoCategories() {
        // Success hands the whole list to the view. A server rejection shows its message; other
        // errors use BaseSubscriber's default handling, since onException is not overridden.
        addSubscription(infoRepository.getInfoCategories().subscribe(object : BaseSubscriber<List<InfoCategoriesBean>>() {
            override fun onSuccess(data: List<InfoCategoriesBean>) {
                mRootView.showInfoCategories(data)
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }
}
