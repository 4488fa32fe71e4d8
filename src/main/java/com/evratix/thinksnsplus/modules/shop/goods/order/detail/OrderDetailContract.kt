/*
 * Sets out the order detail screen's contract: a list view of express entries that also exposes
 * the order and fills its fields, and a presenter that checks whether a comment on the order can
 * be sent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

interface OrderDetailContract {

    interface View : ITSListView<ExpressInfoBean,Presenter> {
        /**
         * Nullable, so callers must handle a screen with no order.
         */
        fun getGoodOrder(): GoodsOrderBean?
        fun goSendGoodsComment(goodsOrderBean: GoodsOrderBean) {}
        fun initViewData()

    }
    interface Presenter : ITSListPresenter<ExpressInfoBean>{
        fun checkCanSendingComment(goodsOrderBean: GoodsOrderBean)

        fun checkSendingOrSendFailedComment(goodsOrderBean: GoodsOrderBean):Boolean
    }
}
