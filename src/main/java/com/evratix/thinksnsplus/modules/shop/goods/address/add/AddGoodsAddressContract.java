/*
 * MVP contract for adding an address: the presenter submits a new address, and the view receives
 * the address returned by the request.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;

/**
 * 新增收货地址
 */
public interface AddGoodsAddressContract {

    interface View extends IBaseView<Presenter> {
        void addSuccess(GoodsAddressBean address);
    }

    interface Presenter extends IBasePresenter {
        void addAddress(GoodsAddressBean address);
    }
}
