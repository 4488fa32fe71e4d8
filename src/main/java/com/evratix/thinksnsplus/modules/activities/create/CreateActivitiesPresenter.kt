/*
 * Creates and edits activities, and loads the category list, for a CreateActivitiesContract.View.
 * Each action builds an observable from the injected repositories and subscribes with a
 * BaseSubscriber registered through addSubscription. Every result and error is reported back
 * through mRootView as a view callback or a snack message. When the request bean holds
 * localAvatar, the image is uploaded first, and flatMap writes the returned node into avatar
 * before the create or edit call runs, so the caller's bean is changed in place. The repositories
 * are field-injected, so injection must finish before any action is called.
 */
package com.evratix.thinksnsplus.modules.activities.create

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import javax.inject.Inject

/**
 *
 * @Describe     创建、编辑活动
 */
class CreateActivitiesPresenter @Inject constructor(rootView: CreateActivitiesContract.View) : AppBasePresenter<CreateActivitiesContract.View>(rootView), CreateActivitiesContract.Presenter{

    /**
     * Used only when the request carries a local image path that must be uploaded before the
     * activity request.
     */
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository
    @Inject
    lateinit var mActivitiesRepository: ActivitiesRepository

    override fun getCategories() {
        // The category list is passed to the view as it arrives, with no filtering or sorting.
        addSubscription(mActivitiesRepository.getActivitiesCategories(null, 0, 100)
                .subscribe(object : BaseSubscriber<List<ActivitiesCategoryBean>>() {
                    override fun onSuccess(data: List<ActivitiesCategoryBean>) {
                        mRootView.updateCategory(data)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        // Unlike publish and edit, an exception here shows the throwable's own
                        // message rather than the generic network text.
                        mRootView.showSnackErrorMessage(throwable.message)
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

    override fun publishActivity(publishActivityRequestBean: PublishActivityRequestBean) {

        // The checks run in a fixed order and return at the first failure, so only one tip is
        // shown per attempt. The cover check passes if either a local file path or an already
        // uploaded avatar is present.
        if (publishActivityRequestBean.localAvatar.isNullOrEmpty() && publishActivityRequestBean.avatar.isNullOrEmpty()){
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_activity_cover_tip))
            return
        }
        if (publishActivityRequestBean.title.isNullOrEmpty()){
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_activity_title_tip))
            return
        }
        if (publishActivityRequestBean.content.isNullOrEmpty()){
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_activity_detail_tip))
            return
        }
        if (publishActivityRequestBean.date.isNullOrEmpty()){
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_activity_time_tip))
            return
        }
        if (publishActivityRequestBean.area.isNullOrEmpty()){
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_activity_address_area_tip))
            return
        }
        if (publishActivityRequestBean.address.isNullOrEmpty()){
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_activity_address_des_tip))
            return
        }
        // The elvis operator binds tighter than the comparison, so this reads (category_id ?: 0)
        // <= 0. For example, null becomes 0, and 0 <= 0 shows the tip. Any value of 1 or more
        // passes.
        if (publishActivityRequestBean.category_id?:0 <= 0){
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_activity_category_tip))
            return
        }
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.publishing))
        // A local path takes priority over an existing avatar. If both are set, the upload runs
        // and its node overwrites avatar.
        val observable = if (! publishActivityRequestBean.localAvatar.isNullOrEmpty()) {
            mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext,publishActivityRequestBean.localAvatar,"public",null)
                    .flatMap {
                        // The bean keeps these changes even if the create call then fails. A retry
                        // with the same bean has no localAvatar, so it skips the upload and reuses
                        // the stored node.
                        publishActivityRequestBean.localAvatar = null
                        publishActivityRequestBean.avatar = it.node
                        mActivitiesRepository.createActivity(publishActivityRequestBean)
                    }
        }else {
            mActivitiesRepository.createActivity(publishActivityRequestBean)
        }
        addSubscription(
                observable.subscribe(object : BaseSubscriber<ActivitiesBean>() {
                    override fun onSuccess(data: ActivitiesBean) {
                        mRootView.creatActivitySuccessed(data)
                    }

                    // Server-side failures show the message returned with the failure.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    // Transport and other failures get the plain network message.
                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * Editing checks only the title and content; the cover, date, area, address and category are
     * not rechecked. The target is identified by activitiesBean.id, not by any field of the
     * request bean.
     */
    override fun editActivity(publishActivityRequestBean: PublishActivityRequestBean,activitiesBean: ActivitiesBean) {
        if (publishActivityRequestBean.title.isNullOrEmpty()){
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_activity_title_tip))
            return
        }
        if (publishActivityRequestBean.content.isNullOrEmpty()){
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_activity_detail_tip))
            return
        }
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.updating))
        // This uses the same upload-then-request chain as publishActivity, including the in-place
        // change to the bean.
        val observable = if (! publishActivityRequestBean.localAvatar.isNullOrEmpty()) {
            mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext,publishActivityRequestBean.localAvatar,"public",null)
                    .flatMap {
                        publishActivityRequestBean.localAvatar = null
                        publishActivityRequestBean.avatar = it.node
                        mActivitiesRepository.editActivity(activitiesBean.id,publishActivityRequestBean)
                    }
        }else {
            mActivitiesRepository.editActivity(activitiesBean.id,publishActivityRequestBean)
        }
        addSubscription(
                observable.subscribe(object : BaseSubscriber<ActivitiesBean>() {
                    override fun onSuccess(data: ActivitiesBean) {
                        mRootView.editActivitySuccessed(data)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }
}
