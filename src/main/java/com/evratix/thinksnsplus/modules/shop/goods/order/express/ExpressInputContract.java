/*
 * Contract between the express number form and its presenter. The view supplies the order and,
 * when editing, the existing express record. The presenter submits the chosen company id and the
 * number.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;

/**
 * 填写或修改快递单号
 */
public interface ExpressInputContract {

    interface View extends IBaseView<Presenter> {
        GoodsOrderBean getGoodsOrder();

        /**
         * 修改时的快递，新增时为 null
         */
        ExpressInfoBean getExpressInfo();
    }

    interface Presenter extends IBasePresenter {
        void submitExpressInfo(Long company, String number);
    }
}
