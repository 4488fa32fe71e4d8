/*
 * Loads express companies page by page for the company list view and drops any earlier request
 * that is still running when a new one starts. With no search keywords it asks only for default
 * companies from offset 0 and also passes the result to the view as the hot list. With keywords it
 * uses the current list size as the offset. Results and errors go back through the view's list
 * callbacks. Cache loading returns nothing, and nothing is stored locally.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import android.text.TextUtils
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@FragmentScoped
class CompanyListPresenter @Inject constructor(rootView: CompanyListContract.View) : AppBasePresenter<CompanyListContract.View>(rootView), CompanyListContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository
    /**
     * Holds the current request so that the next call can cancel it.
     */
    private var searchSub: Subscription? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancelling first stops an older keyword query from delivering its results after a newer
        // one.
        if (null != searchSub && !searchSub!!.isUnsubscribed) {
            searchSub!!.unsubscribe()
        }
        val page: Long
        // Offset rule: maxId 0 or empty keywords gives 0; keywords with 20 rows already shown
        // gives 20.
        page = if ((maxId == 0L) || (TextUtils.isEmpty(mRootView.searchKeyWords))) {
            0
        } else {
            mRootView.listDatas.size.toLong()
        }
        // Without keywords only the hot companies are requested
        val isDefault: Int? = if (TextUtils.isEmpty(mRootView.searchKeyWords)) 1 else null
        // Results are sorted by usages_count, highest first, with the list's default page size.
        searchSub = mShopRepository.getExpressCompanies(isDefault, mRootView.searchKeyWords, page, TSListFragment.DEFAULT_PAGE_SIZE, "usages_count desc", null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<List<ExpressCompany>>() {
                    override fun onSuccess(data: List<ExpressCompany>) {
                        // isDefault is non-null only when the keywords were empty, so only those
                        // results refresh the hot list.
                        if (null != isDefault) {
                            mRootView.setHotCompanyList(data)
                        }
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showMessage(message)
                        // A server failure has no throwable, so null is passed after the message
                        // is shown.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })
        addSubscription(searchSub)
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Reports a null cache result right away, because companies are never cached.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * Returns false without saving anything.
     */
    override fun insertOrUpdateData(data: MutableList<ExpressCompany>, isLoadMore: Boolean): Boolean {
        return false
    }
}
