/*
 * Presenter for the goods detail container screen. It re-fetches a goods item by id before
 * updating the view or allowing comment or purchase, and treats a non-empty deleted_at or an HTTP
 * 404 as deletion. It toggles collection, marking the new state on success and the previous state
 * on failure. It sends deleted, topped and category_topped flags through updateGoods and loads
 * order subtitles after a one-second delay. Sharing first loads the first photo as a bitmap off
 * the main thread, then hands content to a lazily created Umeng share policy with this presenter
 * as the share callback. All subscriptions go through addSubscription.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.graphics.Bitmap
import android.support.v4.app.Fragment
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * @Describe 框架层presenter
 */

@FragmentScoped
class GoodsDetailContanerPresenter @Inject constructor(rootView: GoodsDetailContanerContract.View) :
        AppBasePresenter<GoodsDetailContanerContract.View>(rootView), OnShareCallbackListener, GoodsDetailContanerContract.Presenter {

    /**
     * Set by checkBuyCondition; the re-entry guard there reads checkGoodsConditionSub instead.
     */
    private var updateCurrentGoodsSub: Subscription? = null
    /**
     * Created on the first share and reused for later shares.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null


    /**
     * Holds the in-flight fetch started by updateCurrentGoods; while it is still subscribed,
     * updateCurrentGoods and checkBuyCondition return without starting a request.
     */
    private var checkGoodsConditionSub: Subscription? = null

    /**
     * Field-injected after construction, so it must not be used inside the constructor.
     */
    @Inject
    lateinit var mShopRepository: ShopRepository

    /**
     * 处理 goods被删除的情况
     */
    private fun notifyGoodsDeleted() {
        mRootView.goodsHasBeDeleted()
    }


    /**
     * Re-fetches the goods by id rather than trusting the passed bean, so the view shows server
     * state. Repeated calls while the previous fetch is running are dropped, not queued, so those
     * calls' flags are lost.
     */
    override fun updateCurrentGoods(data: GoodsBean, isNeedInitViewPager: Boolean, isNeedCheckCanComment: Boolean, isNeedRefreshBanner: Boolean) {
        if (checkGoodsConditionSub != null && !checkGoodsConditionSub!!.isUnsubscribed) {
            return
        }
        checkGoodsConditionSub = mShopRepository.getGoodsById(data.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GoodsBean>() {
                override fun onSuccess(bean: GoodsBean) {
                    // A non-empty deleted_at means a soft delete; the view is told to handle
                    // deletion and is not updated with the stale bean.
                    if (!TextUtils.isEmpty(bean.deleted_at)) {
                        notifyGoodsDeleted()
                    } else {
                        mRootView.updateCurrentGoods(bean, isNeedInitViewPager, isNeedRefreshBanner);
                        // Comment gating uses the freshly fetched can_comment, not the value on
                        // the bean passed in.
                        if (isNeedCheckCanComment) {
                            if (bean.isCan_comment) {
                                mRootView.goSendComment()
                            } else {
                                mRootView.showAuditTipPopupWindow(mContext.getString(R.string.one_order_can_comment_once))
                            }
                        }
                    }
                }


                // A 404 from the server counts as deleted; any other code shows the server's
                // message.
                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    if (code == 404) {
                        notifyGoodsDeleted()
                    } else {
                        mRootView.showSnackErrorMessage(message)
                    }
                }

                // Unlike onFailure, super is not called here. An HttpException with 404 still maps
                // to deletion, while other HTTP codes and non-HTTP errors show the generic network
                // error.
                override fun onException(throwable: Throwable) {
                    if (throwable is HttpException) {
                        if (throwable.code() == 404) {
                            notifyGoodsDeleted()
                        } else {
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }
                    } else {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }


            })
        addSubscription(checkGoodsConditionSub)
    }

    /**
     * Example: the call becomes updateCurrentGoods(bean, false, true, false), so the pager and
     * banner are not rebuilt and only the comment check runs after the refresh.
     */
    override fun checkCanComment(goodsBean: GoodsBean) {
        updateCurrentGoods(goodsBean, false, true, false)
    }

    override fun handleUserFollowState(userInfo: UserInfoBean) {
        // Only updateFollowState is called on success; the view reads the new state itself. Any
        // error shows the generic network message.
        addSubscription(userInfoRepository.handleUserFollow(userInfo)
            .subscribe(object : Action1<UserInfoBean> {
                override fun call(o: UserInfoBean) {
                    mRootView.updateFollowState()
                }

            }, Action1<Throwable> { mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work)) }))
    }

    override fun doCollect(goodsBean: GoodsBean) {
        // The current liked flag picks the direction: liked goods are uncollected and unliked
        // goods are collected.
        val sub: Subscription = if (goodsBean.isLiked()) {
            mShopRepository.uncollectGoods(goodsBean.getId().toString())
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(o: Any?) {
                        mRootView.updateCollection(false)
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        // Restores the liked state, since the uncollect did not take effect.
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
            mShopRepository.collectGoods(goodsBean.getId().toString())
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(o: Any?) {
                        mRootView.updateCollection(true)
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        // Restores the unliked state, since the collect did not take effect.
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
        addSubscription(sub)
    }

    /**
     * Sends a partial update with only the id and deleted set. mallAdmin is not read, and on
     * success only a message is shown, with no view update.
     */
    override fun deleteGoods(goodsBean: GoodsBean, mallAdmin: Boolean) {
        val sendGoodsDataBean = SendGoodsDataBean();
        sendGoodsDataBean.setDeleted(true)
        sendGoodsDataBean.setGoodsId(goodsBean.getId())
        addSubscription(mShopRepository.updateGoods(sendGoodsDataBean)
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
     * The flag sent is the inverse of topToAll. Example: topToAll = true sends topped = false, and
     * false sends topped = true. The returned bean replaces the view's goods data.
     */
    override fun topAllOrCancel(topToAll: Boolean, mGoodsBean: GoodsBean) {
        val sendGoodsDataBean = SendGoodsDataBean()
        sendGoodsDataBean.setTopped(!topToAll)
        sendGoodsDataBean.setGoodsId(mGoodsBean.getId())
        addSubscription(mShopRepository.updateGoods(sendGoodsDataBean)
            .subscribe(object : BaseSubscriber<GoodsBean>() {
                override fun onSuccess(data: GoodsBean) {
                    mRootView.updateCurrentGoodsData(data)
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
     * Same inversion as topAllOrCancel, but for category_topped.
     */
    override fun topClassifyOrCancel(topToAll: Boolean, mGoodsBean: GoodsBean) {
        val sendGoodsDataBean = SendGoodsDataBean()
        sendGoodsDataBean.setCategory_topped(!topToAll)
        sendGoodsDataBean.setGoodsId(mGoodsBean.getId())
        addSubscription(mShopRepository.updateGoods(sendGoodsDataBean)
            .subscribe(object : BaseSubscriber<GoodsBean>() {
                override fun onSuccess(data: GoodsBean) {
                    mRootView.updateCurrentGoodsData(data)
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
     * The result is held back one second before reaching the view. Only onSuccess is overridden,
     * so no error handling is added here.
     */
    override fun getGoodsOrderSubtitles(id: Long) {
        addSubscription(
            mShopRepository.getGoodsOrderSubtitles(id)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<List<UserInfoBean>>() {
                    override fun onSuccess(data: List<UserInfoBean>) {
                        mRootView.showGoodsBuedOrderSubtitles(data)
                    }
                })
        )
    }

    /**
     * Refreshes the goods and reports success to the view only when it is not deleted, so purchase
     * proceeds on server state. isFromOrigin is passed through unchanged.
     */
    override fun checkBuyCondition(mGoodsBean: GoodsBean, isFromOrigin: Boolean) {
        if (checkGoodsConditionSub != null && !checkGoodsConditionSub!!.isUnsubscribed) {
            return
        }
        updateCurrentGoodsSub = mShopRepository.getGoodsById(mGoodsBean.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<GoodsBean>() {

                override fun onSuccess(data: GoodsBean) {
                    if (!TextUtils.isEmpty(data.deleted_at)) {
                        notifyGoodsDeleted()
                    } else {
                        // Refreshes the displayed goods without rebuilding the pager or banner
                        // before the buy check result is delivered.
                        mRootView.updateCurrentGoods(data, false, false)
                        mRootView.checkBuyConditionSuccess(data, isFromOrigin)
                    }
                }


                // Same 404-as-deleted handling as in updateCurrentGoods.
                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    if (code == 404) {
                        notifyGoodsDeleted()
                    } else {
                        mRootView.showSnackErrorMessage(message)
                    }
                }

                // super.onException is not called here either; errors other than 404 show the
                // generic network error.
                override fun onException(throwable: Throwable) {
                    if (throwable is HttpException) {
                        if (throwable.code() == 404) {
                            notifyGoodsDeleted()
                        } else {
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }
                    } else {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }

            })
        addSubscription(updateCurrentGoodsSub)
    }

    override fun share(mGoodsBean: GoodsBean) {
        // With no photos, the share goes out at once with no bitmap.
        if (mGoodsBean.getPhotos() == null || mGoodsBean.getPhotos().isEmpty()) {
            shareGoodsToWechat(null, mGoodsBean)
        } else {
            // observeOn(io) moves the map onto a background thread, which Glide's blocking get()
            // needs. The result is then moved back to the main thread for the share UI.
            addSubscription(Observable.just(mGoodsBean)
                .observeOn(Schedulers.io())
                .map(Func1<GoodsBean, Bitmap?> { bean ->
                    var bitmap: Bitmap? = null
                    try {
                        // Loads the first photo at original size, reading it from mGoodsBean
                        // rather than the lambda's bean.
                        bitmap = Glide.with(mContext)
                            .asBitmap()
                            .load(mGoodsBean.getPhotos()[0].getImage()?.url.toString())
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get()
                    } catch (e: Exception) {
                        // A failed load leaves bitmap null, and the share still proceeds without
                        // an image.
                        e.printStackTrace()
                    }
                    bitmap
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Bitmap?> {
                    override fun call(bitmap: Bitmap?) {
                        shareGoodsToWechat(bitmap, mGoodsBean)
                    }

                }))
        }

    }

    /**
     * bean.top_text becomes the share body. The H5 link and mini-program path are both built from
     * the goods id.
     */
    private fun shareGoodsToWechat(bitmap: Bitmap?, bean: GoodsBean) {
        if (sharePolicy == null) {
            sharePolicy = UmengSharePolicyImpl(mContext)
        }
        val shareContent = TSShareContent()
        shareContent.setUseMiniprogram(false)
        shareContent.setBitmap(bitmap)
        shareContent.setTitle(bean.title)
        shareContent.setContent(bean.top_text)
        shareContent.setUrl(UmengConfig.TSH5ShareUtils.getShareH5Path("h5/#/commodity?",
            bean.id))
        shareContent.setPath(UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_GOODS, bean.id))
        sharePolicy?.setShareContent(shareContent)
        // Casting mRootView to Fragment requires the view to be a Fragment; any other View
        // implementation throws ClassCastException here. The fragment's activity hosts the share,
        // and this presenter gets the callbacks.
        sharePolicy?.shareWechat((mRootView as Fragment).activity, this)
    }


    /**
     * Custom-share and start callbacks need no feedback on this screen.
     */
    override fun onCustomCallBack(share: Share?) {
    }

    override fun onStart(share: Share?) {
    }

    override fun onSuccess(share: Share, resourceId: Long?) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    override fun onError(share: Share, throwable: Throwable) {
        // A failed share is reported through the success snack method with the share_fail text.
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_fail))
    }

    /**
     * Cancel is also reported through the success snack method, with the share_cancel text.
     */
    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }
}
