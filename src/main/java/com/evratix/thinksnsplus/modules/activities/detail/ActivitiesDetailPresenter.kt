/*
 * Loads an activity by id and sends join and interest actions for it, pushing results into the
 * detail view. When an action succeeds, it reloads the whole activity rather than patching counts,
 * so the view redraws from server data. Any failure shows its message as a snackbar.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import rx.Observable
import javax.inject.Inject

class ActivitiesDetailPresenter @Inject constructor(rootView: ActivitiesDetailContract.View)
    : AppBasePresenter<ActivitiesDetailContract.View>(rootView), ActivitiesDetailContract.Presenter {

    @Inject
    lateinit var activitiesRepository: ActivitiesRepository

    override fun getActivity(id: Long) {
        addSubscription(activitiesRepository.getActivity(id).subscribe(object : BaseSubscriber<ActivitiesBean>() {
            override fun onSuccess(data: ActivitiesBean) {
                mRootView.updateActivity(data)
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }

    /**
     * Join and interest share change and differ only in the request they pass.
     */
    override fun wantJoin(id: Long) = change(activitiesRepository.wantJoinActivity(id), id)

    override fun interest(id: Long) = change(activitiesRepository.intrestActivity(id), id)

    /**
     * 游客先去登录；服务器接受后重取活动
     */
    private fun change(request: Observable<Any?>, id: Long) {
        // When handleTouristControl returns true, no request is subscribed.
        if (handleTouristControl()) {
            return
        }
        addSubscription(request.subscribe(object : BaseSubscriber<Any?>() {
            override fun onSuccess(data: Any?) {
                // The payload is ignored; fetching by id again brings the new counts and flags.
                getActivity(id)
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }
}
