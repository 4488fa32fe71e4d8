/*
 * Pages activities from the repository for one list screen and reads its filters from the view on
 * every request. Network pages go to onNetResponseSuccess. The cache path answers with an empty
 * list, and insertOrUpdateData only reports true.
 */
package com.evratix.thinksnsplus.modules.activities.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import javax.inject.Inject

class ActivitiesListPresenter @Inject constructor(rootView: ActivitiesListContract.View)
    : AppBasePresenter<ActivitiesListContract.View>(rootView), ActivitiesListContract.Presenter {

    @Inject
    lateinit var mActivitiesRepository: ActivitiesRepository

    /**
     * 搜索按关键字，分类页按分类，看某人的活动按其 id，推荐为全部；按位移分页
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // A category id of 0 or less sends no category filter: -1 on the recommend tab queries
        // everything, while 7 filters to category 7.
        val categoryId = mRootView.activitiesCategoreId
        // Keywords are sent only in search mode and the user id only when isLookUser. The offset
        // is the row count already shown when loading more (40 rows give offset 40) and 0 on
        // refresh.
        addSubscription(mActivitiesRepository.getActivities(if (mRootView.isSearch) mRootView.getCurrenKeyWords() else null,
                if (categoryId > 0) categoryId.toInt() else null, null, if (isLoadMore) mRootView.listDatas.size else 0,
                TSListFragment.DEFAULT_PAGE_SIZE, null, null, if (mRootView.isLookUser) mRootView.currenUserId.toInt() else null)
                .subscribe(object : BaseSubscriber<List<ActivitiesBean>>() {
                    override fun onSuccess(data: List<ActivitiesBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    // A server error shows its message and still reports onResponseError, with no
                    // throwable.
                    override fun onFailure(message: String, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    // An exception reports only the throwable, without a snackbar.
                    override fun onException(throwable: Throwable) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    /**
     * 活动不存本地，答以空列表
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    /**
     * Returns true without storing anything.
     */
    override fun insertOrUpdateData(data: List<ActivitiesBean>, isLoadMore: Boolean): Boolean = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
