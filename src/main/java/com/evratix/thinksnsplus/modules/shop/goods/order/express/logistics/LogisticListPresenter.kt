/*
 * Loads one shipment for the logistics list and deletes it on request, reporting through the
 * fragment's contract view. The list has no cache or paging: each request fetches the whole
 * shipment by id and replaces the list.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject

@FragmentScoped
class LogisticListPresenter @Inject constructor(rootView: LogisticListContract.View) : AppBasePresenter<LogisticListContract.View>(rootView),
        LogisticListContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    /**
     * maxId and isLoadMore are ignored. The id comes from the view, so it follows any shipment the
     * fragment has stored since.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        getSingleExpressInfo(mRootView.getExpressInfo().id)
    }

    override fun getSingleExpressInfo(id: Long) {
        addSubscription(mShopRepository.getExpressInfo(id).subscribe(object : BaseSubscriber<ExpressInfoBean>() {
            override fun onSuccess(data: ExpressInfoBean) {
                // The header is updated before the list. A null details field becomes an empty
                // list, and false makes the steps replace what was shown.
                mRootView.getDataSuccesss(data)
                mRootView.onNetResponseSuccess(data.details ?: emptyList(), false)
            }

            override fun onException(throwable: Throwable) {
                mRootView.onResponseError(throwable, false)
            }
        }))
    }

    override fun delExpressInfo(id: Long) {
        addSubscription(mShopRepository.deleteExpress(id).subscribe(object : BaseSubscriber<Any>() {
            override fun onSuccess(data: Any?) {
                // The fragment closes its activity when the snack with this exact text times out.
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // null reports no cached steps, and insertOrUpdateData returning false keeps nothing
        // locally.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<ExpressDetailBean>, isLoadMore: Boolean) = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
