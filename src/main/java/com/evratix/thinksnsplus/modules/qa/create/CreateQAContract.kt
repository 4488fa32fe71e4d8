/*
 * Contract between the question form and its presenter: the presenter publishes a new question or
 * edits an existing one, and hands the saved QABean back through publishSuccess.
 */
package com.evratix.thinksnsplus.modules.qa.create

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.qa.QABean

interface CreateQAContract {
    interface View : IBaseView<Presenter> {
        fun publishSuccess(qa: QABean)
    }

    interface Presenter : IBasePresenter {
        /**
         * qaId 大于 0 时为编辑该问题
         */
        fun publishQA(qaId: Int, title: String, content: String)
    }
}
