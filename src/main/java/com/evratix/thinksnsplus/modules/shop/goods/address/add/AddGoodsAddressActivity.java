/*
 * Hosts the add-address form and injects its presenter through Dagger, passing the contained
 * fragment to AddGoodsAddressModule as the view. The fragment itself sets this activity's result
 * and finishes it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class AddGoodsAddressActivity extends TSActivity<AddGoodsAddressPresenter, AddGoodsAddressFragment> {

    @Override
    protected AddGoodsAddressFragment getFragment() {
        return new AddGoodsAddressFragment();
    }

    @Override
    protected void componentInject() {
        DaggerAddGoodsAddressPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(new AddGoodsAddressModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
