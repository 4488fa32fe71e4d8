/*
 * Feeds the order detail list. Each refresh fetches the expresses of the view's order, with no
 * paging and no local cache. Before a comment is written, the order is fetched again, and the
 * comment screen opens only when the fresh order has no comment_id.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject

/**
 * 订单详情：订单的快递单；评价前再查一次订单，一单只能评一次
 */
@FragmentScoped
class OrderDetailPresenter @Inject constructor(rootView: OrderDetailContract.View) : AppBasePresenter<OrderDetailContract.View>(rootView),
        OrderDetailContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // maxId and isLoadMore do not change the request; the whole list for the order id is
        // fetched each time.
        addSubscription(mShopRepository.getGoodsOrderExpresses(mRootView.getGoodOrder()!!.id).subscribe(object : BaseSubscriber<List<ExpressInfoBean>>() {
            override fun onSuccess(data: List<ExpressInfoBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            override fun onException(throwable: Throwable) {
                mRootView.onResponseError(throwable, isLoadMore)
            }
        }))
    }

    override fun checkCanSendingComment(goodsOrderBean: GoodsOrderBean) {
        addSubscription(mShopRepository.getGoodsOrder(goodsOrderBean.id).subscribe(object : BaseSubscriber<GoodsOrderBean>() {
            override fun onSuccess(data: GoodsOrderBean) {
                // A positive comment_id means the order already has a comment, so only a warning
                // is shown.
                if (data.comment_id > 0) {
                    mRootView.showSnackWarningMessage(mContext.getString(R.string.one_order_can_comment_once))
                } else {
                    mRootView.goSendGoodsComment(data)
                }
            }
        }))
    }

    /**
     * 评价经动态发出，不在本地排队，所以没有正在发或发失败的
     */
    override fun checkSendingOrSendFailedComment(goodsOrderBean: GoodsOrderBean) = false

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Reports a null cache result, because no express list is stored locally.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * Returns false and stores nothing.
     */
    override fun insertOrUpdateData(data: List<ExpressInfoBean>, isLoadMore: Boolean) = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
