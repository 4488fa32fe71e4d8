/*
 * Contract for the question detail screen. The presenter loads, favorites and deletes a question,
 * reading the current question from the view. The view is told the result of each action.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.qa.QABean

interface QADetailContanerContract {
    interface View : IBaseView<Presenter> {
        /**
         * The presenter's collect and delete calls read the question id and the favorite flag from
         * here.
         */
        fun getCurrenQA(): QABean

        fun updateCurrentQA(data: QABean)

        fun updateCurrentQAFailed(message: String)

        /**
         * 收藏状态已改变
         */
        fun handleCollectSuccessed()

        fun deleteQASuccess()

        fun qaHasBeDeleted()
    }

    interface Presenter : IBasePresenter {
        fun getCurrentQA(qaId: Int)

        fun getGoldName(): String

        fun collecteOrdisCollect()

        fun deleteQA()
    }
}
