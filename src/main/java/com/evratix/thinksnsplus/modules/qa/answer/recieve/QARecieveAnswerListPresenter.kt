/*
 * Loads received answers for the list by offset. A refresh asks from offset 0, while load-more
 * asks from the number of items already shown. For example, with 20 answers listed, the next
 * request starts at 20. Results and errors go back to the view with the same isLoadMore flag.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import javax.inject.Inject

class QARecieveAnswerListPresenter @Inject constructor(rootView: QARecieveAnswerListContract.View)
    : AppBasePresenter<QARecieveAnswerListContract.View>(rootView), QARecieveAnswerListContract.Presenter {

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        addSubscription(baseDynamicRepository.getReceivedAnswers(if (isLoadMore) mRootView.listDatas.size else 0)
                .subscribe(object : BaseSubscriber<List<DynamicDetailBean>>() {
                    override fun onSuccess(data: List<DynamicDetailBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                        // A failure shows the server message and also reports a null throwable to
                        // onResponseError for the same request kind.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    /**
     * Nothing is read from a cache, so requestNetData is the only data source.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
    }

    /**
     * Returns true without storing anything.
     */
    override fun insertOrUpdateData(data: List<DynamicDetailBean>, isLoadMore: Boolean): Boolean = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
