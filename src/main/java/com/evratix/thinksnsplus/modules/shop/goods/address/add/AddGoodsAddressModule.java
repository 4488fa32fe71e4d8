/*
 * Dagger module that gives the component the address-form view passed to its constructor, so
 * AddGoodsAddressPresenter's injected constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import dagger.Module;
import dagger.Provides;

@Module
public class AddGoodsAddressModule {
    private final AddGoodsAddressContract.View mView;

    public AddGoodsAddressModule(AddGoodsAddressContract.View view) {
        mView = view;
    }

    @Provides
    AddGoodsAddressContract.View provideView() {
        return mView;
    }
}
