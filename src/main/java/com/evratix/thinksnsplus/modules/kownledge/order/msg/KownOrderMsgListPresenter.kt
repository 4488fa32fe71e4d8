/*
 * Loads knowledge orders page by page for the list view and removes single orders. Each request
 * reads the order type, the loaded count and the extras from the view, and each subscription goes
 * through addSubscription. There is no local cache: the cache step reports null at once and
 * nothing is written locally, so the list shows only what the network returns.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject

@FragmentScoped
class KownOrderMsgListPresenter @Inject constructor(rootView: KownOrderMsgListContract.View) : AppBasePresenter<KownOrderMsgListContract.View>(rootView), KownOrderMsgListContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Paging is by offset: a refresh sends null, and a load-more sends the number of rows
        // already shown, e.g. 15 rows loaded makes the next request start at 15.
        addSubscription(kownledgeRepository.getOrders(mRootView.orderType, null, if (isLoadMore) mRootView.listDatas.size else null,
                TSListFragment.DEFAULT_PAGE_SIZE, null, null, null, null, null, null, null, null, null, mRootView.withExtras)
                .subscribe(object : BaseSubscriber<List<KownledgeOrderBean>>() {
                    override fun onSuccess(data: List<KownledgeOrderBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    // A server failure shows its message before the list leaves the loading state;
                    // an exception only resets the list.
                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Reports no cached data immediately.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<KownledgeOrderBean>, isLoadMore: Boolean) = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}

    override fun deleteOrder(position: Int) {
        // Throws IndexOutOfBoundsException when position is outside the current list.
        val order = mRootView.listDatas[position]
        // Marks the order's state as "deleted" through the read-update call rather than a separate
        // delete request.
        addSubscription(kownledgeRepository.updateOrderRead(order.id, "deleted", null, null, null, null)
                .subscribe(object : BaseSubscriber<KownledgeOrderBean>() {
                    override fun onSuccess(data: KownledgeOrderBean) {
                        // Removes the object captured before the request, not the index, so rows
                        // added or removed meanwhile don't change which order goes.
                        mRootView.listDatas.remove(order)
                        mRootView.refreshData()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }
}
