/*
 * Dagger module that supplies the view given to its constructor wherever the address-list graph
 * needs `GoodsAddressListContract.View`.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsAddressListModule {
    private final GoodsAddressListContract.View mView;

    public GoodsAddressListModule(GoodsAddressListContract.View view) {
        mView = view;
    }

    @Provides
    GoodsAddressListContract.View provideView() {
        return mView;
    }
}
