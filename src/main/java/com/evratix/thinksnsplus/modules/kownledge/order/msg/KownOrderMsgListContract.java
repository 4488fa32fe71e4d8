/*
 * Declares what the knowledge order list view and presenter offer each other. The view supplies
 * the order type and the extras to request, and the presenter adds removing one order on top of
 * list paging.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;

/**
 * 知识订单：买到与卖出的订单消息，或买到的知识
 */
public interface KownOrderMsgListContract {

    interface View extends ITSListView<KownledgeOrderBean, Presenter> {

        /**
         * Forwarded unchanged as the last argument of every getOrders request.
         */
        String getWithExtras();

        /**
         * @return user 只列自己买的，null 列买的与卖出的
         */
        default String getOrderType() {
            return null;
        }
    }

    interface Presenter extends ITSListPresenter<KownledgeOrderBean> {

        /**
         * 从自己的订单消息中删去
         */
        void deleteOrder(int position);
    }
}
