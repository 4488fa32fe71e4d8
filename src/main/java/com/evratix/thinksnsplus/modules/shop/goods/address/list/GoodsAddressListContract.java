/*
 * Pairs a list view of `GoodsAddressBean` with its list presenter. Both only extend the base list
 * contracts and add no methods.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;

/**
 * 我的收货地址
 */
public interface GoodsAddressListContract {

    interface View extends ITSListView<GoodsAddressBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<GoodsAddressBean> {
    }
}
