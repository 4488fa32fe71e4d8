/*
 * Fetches pages of questions for the list fragment. It shapes one repository query from the list
 * type the view reports, then passes the results or errors back to the view. The cache and
 * visibility hooks do nothing, and insertOrUpdateData returns true without storing anything.
 */
package com.evratix.thinksnsplus.modules.qa.list

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.source.repository.QARepository
import javax.inject.Inject

class QAListPresenter @Inject constructor(rootView: QAListContract.View)
    : AppBasePresenter<QAListContract.View>(rootView), QAListContract.Presenter {

    @Inject
    lateinit var qaRepository: QARepository

    /**
     * 收藏列表只取我收藏的，用户列表只取其问题；搜索按关键字；热门按回答数，其余按最新
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        val type = mRootView.getCurrenType()
        // Paging uses an offset, not maxId. For example, a load-more with 20 rows shown asks from
        // offset 20, while a refresh starts at 0.
        addSubscription(qaRepository.getQAs(
                authorId = if (type == QAListFragment.QA_LIST_TYPE_USER) mRootView.creatorId() else null,
                keyword = if (type == QAListFragment.QA_LIST_TYPE_SEARCH) mRootView.getCurrenKeyWords() else null,
                favorited = if (type == QAListFragment.QA_LIST_TYPE_COLLECT) "1" else null,
                offset = if (isLoadMore) mRootView.listDatas.size else 0,
                order = if (type == QAListFragment.QA_LIST_TYPE_HOT) "comments_count" else "id")
                .subscribe(object : BaseSubscriber<List<QABean>>() {
                    override fun onSuccess(data: List<QABean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                        // Null is passed here because a server failure carries no throwable. Its
                        // message was already shown on the line above.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
    }

    override fun insertOrUpdateData(data: List<QABean>, isLoadMore: Boolean): Boolean = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
