/*
 * Contract for the express company picker. The view exposes the current search keywords for the
 * presenter to read and receives the popular companies to show as tags.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany

/**
 * 选快递公司：没有关键字时是常用的公司
 */
interface CompanyListContract {

    interface View : ITSListView<ExpressCompany, Presenter> {
        val searchKeyWords: String?

        fun setHotCompanyList(data: List<ExpressCompany>)
    }

    interface Presenter : ITSListPresenter<ExpressCompany>
}
