/*
 * Pages goods orders of the view's type from ShopRepository and removes single order messages,
 * feeding results back to the list view. Nothing is cached or stored locally.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.local.ChannelDataFactory
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject

class GoodsOrderMsgListPresenter @Inject constructor(rootView: GoodsOrderMsgListContract.View) : AppBasePresenter<GoodsOrderMsgListContract.View>(rootView),
        GoodsOrderMsgListContract.Presenter {

    @Inject
    lateinit var shopRepository: ShopRepository
    @Inject
    lateinit var dataSource: ChannelDataFactory

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // The offset is the number of rows already shown when loading more, else 0. With 20 orders
        // listed, a load-more asks from offset 20, while a refresh asks from 0.
        addSubscription(shopRepository.getGoodsOrders(mRootView.getOrderType(), if (isLoadMore) mRootView.listDatas.size else 0)
                .subscribe(object : BaseSubscriber<List<GoodsOrderBean>>() {
                    override fun onSuccess(data: List<GoodsOrderBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    override fun deleteOrder(position: Int) {
        // The order is captured now and removed by equality on success, so rows shifted during the
        // request do not change which one goes. An out-of-range position throws here before any
        // request.
        val order = mRootView.listDatas[position]
        addSubscription(shopRepository.deleteGoodsOrderMessage(order.id).subscribe(object : BaseSubscriber<Any>() {
            override fun onSuccess(data: Any?) {
                mRootView.listDatas.remove(order)
                mRootView.refreshData()
            }

            override fun onFailure(message: String, code: Int) {
                // On failure the row stays and only the message shows.
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<GoodsOrderBean>, isLoadMore: Boolean) = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
