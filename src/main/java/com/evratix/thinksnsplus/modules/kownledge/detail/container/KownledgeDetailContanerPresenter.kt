/*
 * Presenter for a knowledge item's detail screen that reports every outcome back to the View
 * through mRootView. It loads the item by id, toggles collection and author follow state, deletes,
 * publishes and changes top placement, and shares to WeChat. Each repository call is an Rx
 * subscription handed to addSubscription, and loading the detail is guarded by
 * updateCurrentGoodsSub so that overlapping loads are dropped. A deleted item, whether shown by a
 * non-empty deleted_at or by an HTTP 404, is sent down one path, kownledgeHasBeDeleted. The
 * presenter is also its own share callback listener, and it creates the share policy lazily on the
 * first share.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.graphics.Bitmap
import android.support.v4.app.Fragment
import android.text.TextUtils

import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository

import javax.inject.Inject

import retrofit2.HttpException

import rx.Subscription

/**
 *
 * @Describe 知识详情
 */
@FragmentScoped
class KownledgeDetailContanerPresenter @Inject constructor(
        rootView: KownledgeDetailContanerContract.View
) : AppBasePresenter<KownledgeDetailContanerContract.View>(rootView), KownledgeDetailContanerContract.Presenter, OnShareCallbackListener {

    /**
     * Set by field injection after construction; because it is lateinit, any use before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var kownledgeRepository: KownledgeRepository
    /**
     * Holds the running detail request; while it is non-null and still subscribed,
     * getCurrentKownledgeDetail returns at once.
     */
    private var updateCurrentGoodsSub: Subscription? = null
    /**
     * Null until the first share call creates it; later shares reuse the same instance.
     */
    private var mSharePolicy: UmengSharePolicyImpl? = null

    /**
     * Shared by the success path (deleted_at set) and both failure paths (404), so the deleted
     * state is always reported the same way.
     */
    private fun handleKownledgeHasBeDeleted() {
        mRootView.kownledgeHasBeDeleted()
    }

    /**
     * The returned bean is not passed on; the view is only told to refresh its follow state.
     */
    private fun onFollowStateUpdated(bean: UserInfoBean) {
        mRootView.updateFollowState()
    }

    /**
     * Requests the item by id with the view's withExtras flag, then sends the view one of three
     * things: the deleted state, the fresh item, or an error message.
     */
    override fun getCurrentKownledgeDetail(
            data: KownledgeBean
    ) {
        // Drops a repeat call while a load is still in flight, so quick repeated triggers never
        // start parallel requests that would race to update the view.
        if (updateCurrentGoodsSub != null && !updateCurrentGoodsSub!!.isUnsubscribed) {
            return
        }
        // The id is sent as a string, and the subscription is stored so the guard above can see
        // it.
        updateCurrentGoodsSub = kownledgeRepository.getKownledgeById(data.id.toString(), mRootView.withExtras, 1)
                .subscribe(object : BaseSubscriber<KownledgeBean>() {
                    override fun onSuccess(data: KownledgeBean) {
                        // A successful response can still describe a deleted item; a non-empty
                        // deleted_at is treated the same as a 404.
                        if (!TextUtils.isEmpty(data.deleted_at)) {
                            handleKownledgeHasBeDeleted()
                        } else {
                            // Worked example: if author_id equals my id and chapters_count is 0,
                            // the flag stays false; if another user is the author, or
                            // chapters_count is 3, it becomes true.
                            var showSubscriptionAnimation = false
                            // false only for the current user's own knowledge that has no chapters yet
                            if (data.author_id != AppApplication.getMyUserId() || data.chapters_count != 0L) {
                                showSubscriptionAnimation = true
                            }
                            mRootView.updateCurrentKownledge(data, showSubscriptionAnimation)
                        }
                    }

                    // Calls the base handling first; a 404 code means the item is gone, and any
                    // other code shows the server's message.
                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        if (code == 404) {
                            handleKownledgeHasBeDeleted()
                        } else {
                            mRootView.showSnackErrorMessage(message)
                        }
                    }

                    // An HttpException with code 404 is treated as deletion; any other throwable,
                    // network or otherwise, shows the generic network error string.
                    override fun onException(throwable: Throwable) {
                        if (throwable is HttpException && throwable.code() == 404) {
                            //知识已删除
                            handleKownledgeHasBeDeleted()
                        } else {
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }
                    }
                })
        // Registered with the base presenter as well as kept in updateCurrentGoodsSub, which the
        // re-entry guard uses.
        addSubscription(updateCurrentGoodsSub)
    }

    /**
     * Uses userInfoRepository from the base presenter; success and failure both refresh the follow
     * state so the view resyncs, and failure also shows a network error.
     */
    override fun handleUserFollowState(userInfo: UserInfoBean) {
        addSubscription(userInfoRepository.handleUserFollow(userInfo)
                .subscribe({ userInfoBean: Any -> onFollowStateUpdated(userInfoBean as UserInfoBean) },
                        { _: Throwable ->
                            mRootView.updateFollowState()
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }))
    }

    /**
     * isLiked picks the direction. Each failure handler sends back the state from before the call,
     * so the view lands on the unchanged server state.
     */
    override fun doCollect(kownledgeBean: KownledgeBean) {
        val subscription: Subscription
        // Worked example: with isLiked true, success calls updateCollection(false), and a failure
        // or exception calls updateCollection(true) so the item still shows as collected.
        if (kownledgeBean.isLiked) {
            subscription = kownledgeRepository.unCollectKownledge(kownledgeBean.id.toString())
                    .subscribe(object : BaseSubscriber<Any>() {
                        override fun onSuccess(o: Any?) {
                            mRootView.updateCollection(false)
                        }

                        override fun onFailure(message: String, code: Int) {
                            super.onFailure(message, code)
                            mRootView.updateCollection(true)
                            mRootView.showSnackErrorMessage(message)
                        }

                        override fun onException(throwable: Throwable) {
                            super.onException(throwable)
                            mRootView.updateCollection(true)
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }
                    })
        } else {
            // Mirror of the branch above: success shows collected, and any failure restores the
            // uncollected state.
            subscription = kownledgeRepository.collectKownledge(kownledgeBean.id.toString())
                    .subscribe(object : BaseSubscriber<Any>() {
                        override fun onSuccess(o: Any?) {
                            mRootView.updateCollection(true)
                        }

                        override fun onFailure(message: String, code: Int) {
                            super.onFailure(message, code)
                            mRootView.updateCollection(false)
                            mRootView.showSnackErrorMessage(message)
                        }

                        override fun onException(throwable: Throwable) {
                            super.onException(throwable)
                            mRootView.updateCollection(false)
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }
                    })
        }
        addSubscription(subscription)
    }

    /**
     * Deletes by id and only reports a success or error message; it does not call
     * kownledgeHasBeDeleted.
     */
    override fun deleteKownledge(kownledgeBean: KownledgeBean, mallAdmin: Boolean) {
        val bean = SendGoodsDataBean()
        bean.deleted = true
        bean.goodsId = kownledgeBean.id
        addSubscription(kownledgeRepository.delKownledge(kownledgeBean.id.toString())
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(o: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * 发布
     *
     * @param mKownledgeBean
     */
    override fun publishKown(mKownledgeBean: KownledgeBean) {
        // The request body carries only status 1, so that field alone is edited on the server.
        val bean = SendKownledgeBean()
        bean.setStatus(1)
        addSubscription(kownledgeRepository.editKownledge(mKownledgeBean.id.toString(), bean)
                .subscribe(object : BaseSubscriber<KownledgeBean>() {
                    override fun onSuccess(data: KownledgeBean) {
                        // The local bean is updated in place rather than replaced by the response,
                        // and the view is refreshed with that same object.
                        mKownledgeBean.setStatus(1);
                        mRootView.updateCurrentKownledgeData(mKownledgeBean)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * topped is the current state and the request sends its inverse; for example, topped true
     * sends setTopped(false) to cancel the top placement.
     */
    override fun topAllOrCancel(topped : Boolean, kownledgeBean: KownledgeBean) {
        val bean = SendKownledgeBean()
        bean.setTopped(!topped)
        addSubscription(kownledgeRepository.editKownledge(kownledgeBean.id.toString(), bean)
                .subscribe(object : BaseSubscriber<KownledgeBean>() {
                    override fun onSuccess(data: KownledgeBean) {
                        // topped_at is copied from the response, so the local bean shows the
                        // server's timestamp, or its cleared value after a cancel.
                        kownledgeBean.topped_at = data.topped_at
                        mRootView.updateCurrentKownledgeData(kownledgeBean)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * Same toggle as topAllOrCancel but for placement within the category; categoryTopped false
     * sends true.
     */
    override fun topClassifyOrCancel(categoryTopped: Boolean, kownledgeBean: KownledgeBean) {
        val bean = SendKownledgeBean()
        bean.setCategory_topped(!categoryTopped)
        addSubscription(kownledgeRepository.editKownledge(kownledgeBean.id.toString(), bean)
                .subscribe(object : BaseSubscriber<KownledgeBean>() {
                    override fun onSuccess(data: KownledgeBean) {
                        // Only category_topped_at is copied back from the response; the other
                        // fields of the local bean are left as they were.
                        kownledgeBean.category_topped_at = data.category_topped_at
                        mRootView.updateCurrentKownledgeData(kownledgeBean)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    override fun share(mKownledgeBean: KownledgeBean, bitmap: Bitmap?) {
        // Built once with mContext and reused, so later shares skip the construction.
        if (mSharePolicy == null) {
            mSharePolicy = UmengSharePolicyImpl(mContext)
        }
        // Fills title and content from the item's title and intro, and the bitmap may be null.
        val content = TSShareContent()
        content.setUseMiniprogram(false)
        content.setBitmap(bitmap);
        content.setTitle(mKownledgeBean.title)
        content.setContent(mKownledgeBean.intro)
        // The H5 share link and the mini-program page path are both built from the item id;
        // setUseMiniprogram(false) is set just above.
        content.setUrl(UmengConfig.TSH5ShareUtils.getShareH5Path("h5/#/knowledge?", mKownledgeBean.id))
        content.setPath(UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_KOWN, mKownledgeBean.id))
        mSharePolicy?.setShareContent(content)
        // Requires the view to be a Fragment, since the cast throws otherwise; passing this makes
        // the callbacks below report the result.
        mSharePolicy?.shareWechat((mRootView as Fragment).activity, this)
    }


    /**
     * No custom share action is handled.
     */
    override fun onCustomCallBack(share: Share?) {

    }

    /**
     * Nothing is shown when sharing starts.
     */
    override fun onStart(share: Share?) {
    }

    /**
     * Reports a finished share with the share success string.
     */
    override fun onSuccess(share: Share, l: Long?) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    /**
     * Reports a failed share with the share_fail string.
     */
    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_fail))

    }

    /**
     * Reports a cancelled share with the share_cancel string.
     */
    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }
}
