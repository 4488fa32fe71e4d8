/*
 * Defines the contract for a list of goods orders: the view names which orders to load, and the
 * presenter removes one order message by its list position.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;

/**
 * 商品订单消息：卖出的（要发货）或买到的（可评价）
 */
public interface GoodsOrderMsgListContract {

    interface View extends ITSListView<GoodsOrderBean, Presenter> {

        /**
         * @return sold 卖出的，bought 买到的
         */
        String getOrderType();
    }

    interface Presenter extends ITSListPresenter<GoodsOrderBean> {

        /**
         * 从自己的订单消息中删去
         */
        void deleteOrder(int position);
    }
}
