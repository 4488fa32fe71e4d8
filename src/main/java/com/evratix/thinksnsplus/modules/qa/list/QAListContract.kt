/*
 * Ties the Q&A list view to its presenter over QABean items; beyond the base list contract, the
 * view supplies the current type, the search keywords and an optional creator id.
 */
package com.evratix.thinksnsplus.modules.qa.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.qa.QABean

interface QAListContract {
    interface View : ITSListView<QABean, QAListContract.Presenter> {
        fun getCurrenType(): Int

        fun getCurrenKeyWords(): String?

        // 如果进入这个页面带有筛选我的数据，这边传入我的id
        fun creatorId(): Long?
    }

    interface Presenter : ITSListPresenter<QABean> {
    }
}
