/*
 * Checks a question and sends it to QARepository, either to create it or to edit an existing one.
 * The outcome reaches the view as snackbar messages or through publishSuccess.
 */
package com.evratix.thinksnsplus.modules.qa.create

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean
import com.evratix.thinksnsplus.data.source.repository.QARepository
import javax.inject.Inject

class CreateQAPresenter @Inject constructor(rootView: CreateQAContract.View)
    : AppBasePresenter<CreateQAContract.View>(rootView), CreateQAContract.Presenter {

    @Inject
    lateinit var qaRepository: QARepository

    override fun publishQA(qaId: Int, title: String, content: String) {
        // A blank title, including one made only of spaces, stops here with an error and sends no
        // request.
        if (title.isBlank()) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.qa_title_empty))
            return
        }
        // Both fields are trimmed before sending. The content may be empty.
        val request = QACreatReqeustBean(title.trim(), content.trim())
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.qa_publishing))
        // The id picks the call: qaId 12 calls editQA(12, request), while 0 or a negative id calls
        // createQA(request).
        addSubscription((if (qaId > 0) qaRepository.editQA(qaId, request) else qaRepository.createQA(request))
                .subscribe(object : BaseSubscriber<QABean>() {
                    override fun onSuccess(data: QABean) {
                        // The loading snackbar is dismissed only here. On the failure paths, an
                        // error message takes its place.
                        mRootView.dismissSnackBar()
                        mRootView.publishSuccess(data)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.qa_network_error))
                    }
                }))
    }
}
