/*
 * Loads a paged list of goods for the view, building the query from the view's category id,
 * keywords, collect flag and user id, and passes results or errors back to the view. A new request
 * always cancels the one still in flight. Goods categories are shown from the local table when it
 * has rows and refreshed from the network in the background. Sharing builds a share policy the
 * first time it is needed, from the Fragment's activity. A successful share queues a background
 * PUT and adds one to the item's share count in the view's list.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.graphics.Bitmap
import android.support.v4.app.Fragment
import android.text.TextUtils
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager
import java.util.Locale
import javax.inject.Inject
import rx.Observable
import rx.Subscription

@FragmentScoped
class GoodsListPresenter @Inject constructor(rootView: GoodsListContract.View) : AppBasePresenter<GoodsListContract.View>(rootView), OnShareCallbackListener, GoodsListContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository
    @Inject
    lateinit var mSearchHistoryBeanGreenDao: SearchHistoryBeanGreenDaoImpl
    @Inject
    lateinit var mGoodsCategoriesBeanGreenDao: GoodsCategoriesBeanGreenDaoImpl
    /**
     * Holds the latest list request so the next requestNetData call can cancel it.
     */
    private var subscribe: Subscription? = null
    /**
     * Created on the first share and reused for later shares; it stays null while the view is not
     * a Fragment.
     */
    private var mSharePolicy: UmengSharePolicyImpl? = null

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Offset paging: on load-more the offset is the number of items already shown, e.g. 40
        // loaded gives max=40 with limit 20; a refresh sends null.
        val max = if (isLoadMore) mRootView.listDatas.size else null
        // Cancelling the old request stops results from an earlier category or keyword from
        // arriving after a newer request has been made.
        if (subscribe != null && !subscribe!!.isUnsubscribed())
            subscribe!!.unsubscribe()
        // A null or 0 id lists all goods, -1 and -2 send fixed type and category codes, and any
        // other id filters by that category.
        val networkRequest: Observable<List<GoodsBean>> = when (mRootView.currenCategoryId) {
            null, 0L -> {
                // A keyword search orders only by updated_at; without keywords, topped goods come
                // first.
                mShopRepository.getGoodsList(mRootView.userId, keyWords = mRootView.keyWords, collect = mRootView.collect, max = max, limit = 20, order = if (!TextUtils.isEmpty(mRootView.keyWords)) "updated_at desc" else "topped_at desc, updated_at desc")
            }
            -1L -> {
                mShopRepository.getGoodsList(mRootView.userId, keyWords = mRootView.keyWords, collect = mRootView.collect, max = max, limit = 20, order = if (!TextUtils.isEmpty(mRootView.keyWords)) "updated_at desc" else "topped_at desc, updated_at desc", type = 660)
            }
            -2L -> {
                mShopRepository.getGoodsList(mRootView.userId, keyWords = mRootView.keyWords, collect = mRootView.collect, max = max, limit = 20, order = if (!TextUtils.isEmpty(mRootView.keyWords)) "updated_at desc" else "topped_at desc, updated_at desc", category_id = 661, type = 990, show_if_onshelf = 0)
            }
            else -> {
                // A null id is already matched above, so without keywords this branch always
                // orders by category_topped_at first.
                mShopRepository.getGoodsList(mRootView.userId, mRootView.currenCategoryId, keyWords = mRootView.keyWords, collect = mRootView.collect, max = max, limit = 20, order = if (!TextUtils.isEmpty(mRootView.keyWords)) "updated_at desc" else if (mRootView.currenCategoryId != null) "category_topped_at desc, updated_at desc" else "topped_at desc, updated_at desc")
            }
        }

        subscribe = networkRequest.subscribe(object : BaseSubscriber<List<GoodsBean>>() {
            override fun onSuccess(data: List<GoodsBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
                if (!TextUtils.isEmpty(mRootView.keyWords)) {
                    // The keyword is saved to goods search history only after a successful
                    // response, not when the request fails.
                    mSearchHistoryBeanGreenDao.saveHistory(mRootView.keyWords, SearchModel.HISTORY_MODE_GOODS.value)
                }
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                // A server-side failure reaches the view with a null throwable; only exceptions
                // pass their throwable.
                mRootView.onResponseError(null, isLoadMore)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }
        })
        // The subscription is also registered with the base presenter, in addition to being kept
        // in subscribe.
        addSubscription(subscribe)
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // There is no local cache for goods, so this reports null at once.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<GoodsBean>, isLoadMore: Boolean): Boolean {
        // Nothing is stored locally; returning false reports that no data was written.
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    override fun getGoodsCategories() {
        val cache = mGoodsCategoriesBeanGreenDao.getMultiDataFromCache()
        if (cache.isEmpty()) {
            // With an empty table the view waits for the network: the result replaces the table
            // and is then shown.
            addSubscription(mShopRepository.getGoodsCategories()
                    .subscribe(object : BaseSubscriber<List<GoodsCategoriesBean>>() {
                        override fun onSuccess(t: List<GoodsCategoriesBean>) {
                            mGoodsCategoriesBeanGreenDao.clearTable()
                            mGoodsCategoriesBeanGreenDao.saveMultiData(t)
                            mRootView.updateGoodsCategories(t)

                        }
                    }))
        } else {
            // highest sort value first
            cache.sortWith(Comparator { o1, o2 -> o2.sort - o1.sort })
            // The cached rows are shown at once, sorted by descending sort value, e.g. sorts 3, 7,
            // 5 show as 7, 5, 3.
            mRootView.updateGoodsCategories(cache)
            // The refreshed categories only replace the table; the view is not updated and sees
            // them on the next call.
            addSubscription(mShopRepository.getGoodsCategories()
                    .subscribe(object : BaseSubscriber<List<GoodsCategoriesBean>>() {
                        override fun onSuccess(t: List<GoodsCategoriesBean>) {
                            mGoodsCategoriesBeanGreenDao.clearTable()
                            mGoodsCategoriesBeanGreenDao.saveMultiData(t)
                        }
                    }))
        }
    }

    /**
     * Returns the first locally cached advert, or null when the list is missing or empty or
     * reading it throws.
     */
    override fun getShopTopAdvert(): RealAdvertListBean? {
        val allAdvertlistBeanGreenDao = getLocalCache()
        val allAdvertListBean = allAdvertlistBeanGreenDao.getAllAdverListBean()
        return try {
            return if (allAdvertListBean?.mRealAdvertListBeen != null && allAdvertListBean.mRealAdvertListBeen.isNotEmpty()) {
                allAdvertListBean.mRealAdvertListBeen[0]
            } else
                null
        } catch (e: Exception) {
            null
        }
    }

    override fun shareGoods(goodsBean: GoodsBean, bitmap: Bitmap?, position: Int) {
        // Sharing needs an image; without one the user gets an error and nothing is shared.
        if (bitmap == null) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail_not_image))
            return
        }
        // The policy needs an activity, so a view that is not a Fragment cannot share and gets a
        // failure message.
        if (mSharePolicy == null) {
            if (mRootView is Fragment) {
                mSharePolicy = UmengSharePolicyImpl((mRootView as Fragment).activity)
            } else {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
                return
            }
        }
        // The content is rebuilt on every call and replaces whatever the policy held from the
        // previous share.
        val shareContent = TSShareContent()
        shareContent.bitmap = bitmap
        shareContent.resourceId = goodsBean.id
        shareContent.title = goodsBean.title
        shareContent.content = goodsBean.top_text
        shareContent.url = UmengConfig.TSH5ShareUtils.getShareH5Path("h5/#/commodity?", goodsBean.id)
        shareContent.path = UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_GOODS, goodsBean.id)
        mSharePolicy!!.shareContent = shareContent
        // Position 0 calls shareWechat and 1 calls shareMoment; any other position builds the
        // content but shares nothing.
        when (position) {
            0 -> {
                mSharePolicy!!.shareWechat((mRootView as Fragment).activity, this)
            }
            1 -> {
                mSharePolicy!!.shareMoment((mRootView as Fragment).activity, this)
            }
        }
    }

    override fun onStart(share: Share) {

    }

    override fun onSuccess(share: Share, id: Long?) {
        // Shares to WEIXIN or WEIXIN_CIRCLE show no success message; every other target does.
        if (share == Share.WEIXIN || share == Share.WEIXIN_CIRCLE) {
        } else {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
        }
        //分享回调
        if (!isTourist() && mSharePolicy?.shareContent != null) {
            // A logged-in user's share is reported by a queued PUT: to the goods hit-share path
            // when an id is given, otherwise to the user share task path.
            val requestBody = BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.PUT)
            val path = String.format("api/v2/user-tasks/%s", "share")
            val goodsIdPath = String.format(Locale.getDefault(), "api/v2/mall/commodities/%s/hit-share", id)
            requestBody.path = if (id != null) goodsIdPath else path
            BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(requestBody)
        }
        //分享之后 动态数据刷新
        if (id != null) {
            try {
                // The index and the position always hold the same value here, because withIndex
                // runs over 0 until size.
                for ((position, i) in (0 until mRootView.listDatas.size).withIndex()) {
                    if (mRootView.listDatas[i].id == id) {
                        // Only the first item with a matching id has its share count raised by
                        // one, and only that row is refreshed.
                        mRootView.listDatas[i].user_done_stats.share_commodities = mRootView.listDatas[i].user_done_stats.share_commodities + 1
                        mRootView.refreshData(position)
                        break
                    }
                }
            } catch (e: Exception) {
                // Errors while updating the list are printed and not shown to the user.
                e.printStackTrace()
            }
        }

    }

    override fun onError(share: Share, throwable: Throwable) {
        // Any share error shows the same generic failure message, whatever the target.
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))

    }

    override fun onCancel(share: Share) {
        // A cancelled share is reported with the success-style snack and the cancel text.
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))

    }

    override fun onCustomCallBack(share: Share?) {
    }
}
