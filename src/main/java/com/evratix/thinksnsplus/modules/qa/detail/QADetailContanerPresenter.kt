/*
 * Loads, favorites and deletes a question through QARepository, each as a subscription whose
 * outcome is passed to the detail view. Favoriting reads the current question from the view and
 * flips its favorited flag in place once the server agrees.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.source.repository.QARepository
import javax.inject.Inject

class QADetailContanerPresenter @Inject constructor(rootView: QADetailContanerContract.View)
    : AppBasePresenter<QADetailContanerContract.View>(rootView), QADetailContanerContract.Presenter {

    @Inject
    lateinit var qaRepository: QARepository

    override fun getCurrentQA(qaId: Int) {
        addSubscription(qaRepository.getQAyId(qaId).subscribe(object : BaseSubscriber<QABean>() {
            override fun onSuccess(data: QABean) {
                mRootView.updateCurrentQA(data)
            }

            override fun onFailure(message: String, code: Int) {
                // A failure code of 404 is shown as a deleted question. Any other code shows the
                // server's message instead.
                if (code == 404) mRootView.qaHasBeDeleted() else mRootView.updateCurrentQAFailed(message)
            }

            override fun onException(throwable: Throwable) {
                mRootView.updateCurrentQAFailed(mContext.getString(R.string.qa_network_error))
            }
        }))
    }

    override fun collecteOrdisCollect() {
        // When handleTouristControl returns true, the call ends here without sending a request.
        if (handleTouristControl()) {
            return
        }
        val qa = mRootView.getCurrenQA()
        // The current flag picks the call: a favorited question is removed from favorites, and any
        // other question is added.
        addSubscription((if (qa.favorited) qaRepository.delCollect(qa.id) else qaRepository.collect(qa.id))
                .subscribe(object : BaseSubscriber<Any?>() {
                    override fun onSuccess(data: Any?) {
                        // The flag is flipped on the QABean the view returned, and only after
                        // success. A failed request therefore leaves it as it was, and
                        // handleCollectSuccessed sees the new state.
                        qa.favorited = !qa.favorited
                        mRootView.handleCollectSuccessed()
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

    override fun deleteQA() {
        // The question is deleted by the id of the question the view currently holds.
        addSubscription(qaRepository.deleteQA(mRootView.getCurrenQA().id).subscribe(object : BaseSubscriber<Any?>() {
            override fun onSuccess(data: Any?) {
                mRootView.deleteQASuccess()
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }
        }))
    }
}
