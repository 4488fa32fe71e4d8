/*
 * Pairs a view that lists express detail rows with its presenter. The view supplies the current
 * ExpressInfoBean and receives a refreshed one. The presenter fetches or deletes one express info
 * by id.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean

interface LogisticListContract {
    interface View : ITSListView<ExpressDetailBean, Presenter> {
        fun getExpressInfo(): ExpressInfoBean
        fun getDataSuccesss(expressInfoBean : ExpressInfoBean)
    }

    interface Presenter : ITSListPresenter<ExpressDetailBean> {
        fun getSingleExpressInfo(id: Long)
        fun delExpressInfo(id: Long)
    }
}
