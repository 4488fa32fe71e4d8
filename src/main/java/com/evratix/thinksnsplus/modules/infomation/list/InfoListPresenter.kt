/*
 * Loads news pages from InfoRepository using offset paging, with filters chosen by the view's list
 * type. It has no cache: nothing is read or stored locally.
 */
package com.evratix.thinksnsplus.modules.infomation.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.source.local.LocalCache
import com.evratix.thinksnsplus.data.source.repository.InfoRepository
import javax.inject.Inject

class InfoListPresenter @Inject constructor(rootView: InfoListContract.View)
    : AppBasePresenter<InfoListContract.View>(rootView), InfoListContract.Presenter {

    @Inject
    lateinit var infoRepository: InfoRepository

    @Inject
    lateinit var localCache: LocalCache

    /**
     * Maps the list type to one filter: a positive type is sent as categoryId, -1 sets recommend,
     * and -3 sets favorited. Any other value sends none of the three. Load-more uses the current
     * size as the offset; for example, 20 loaded items give offset 20. maxId is not used.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        val type = mRootView.getInfoType()
        addSubscription(infoRepository.getInfos(
                categoryId = if (type > 0) type.toString() else null,
                recommend = if (type == InfoListFragment.INFO_TYPE_RECOMMEND) 1 else null,
                favorited = if (type == InfoListFragment.INFO_TYPE_COLLECT) "1" else null,
                offset = if (isLoadMore) mRootView.listDatas.size else 0,
                limit = TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(object : BaseSubscriber<List<InfoBean>>() {
                    override fun onSuccess(data: List<InfoBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String, code: Int) {
                        // Server rejections show their message and then end the loading state with
                        // a null throwable.
                        mRootView.showSnackErrorMessage(message)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable) {
                        // Exceptions end the loading state without a snackbar.
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
    }

    /**
     * Returns true without storing anything.
     */
    override fun insertOrUpdateData(data: List<InfoBean>, isLoadMore: Boolean): Boolean = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
