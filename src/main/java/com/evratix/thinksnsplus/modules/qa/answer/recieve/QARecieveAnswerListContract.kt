/*
 * Binds the received-answers list's view and presenter to the shared list contracts, with
 * DynamicDetailBean as the item type.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean

interface QARecieveAnswerListContract {
    interface View : ITSListView<DynamicDetailBean, Presenter>

    interface Presenter : ITSListPresenter<DynamicDetailBean>
}
