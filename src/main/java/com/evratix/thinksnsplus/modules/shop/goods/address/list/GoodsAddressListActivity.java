/*
 * Hosts the shipping-address list fragment and wires its presenter. `componentInject` builds the
 * Dagger component from the app component and a module wrapping the fragment as the view, then
 * injects that fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class GoodsAddressListActivity extends TSActivity<GoodsAddressListPresenter, GoodsAddressListFragment> {

    @Override
    protected GoodsAddressListFragment getFragment() {
        return new GoodsAddressListFragment();
    }

    @Override
    protected void componentInject() {
        // `mContanierFragment` must already exist here, because it is both the module's view and
        // the injection target.
        DaggerGoodsAddressListPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .goodsAddressListModule(new GoodsAddressListModule(mContanierFragment))
                .build()
                .inject(mContanierFragment);
    }
}
