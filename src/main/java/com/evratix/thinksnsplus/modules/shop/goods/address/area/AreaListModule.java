/*
 * Dagger module that supplies the view passed to its constructor wherever the area-list graph asks
 * for `AreaListContract.View`.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import dagger.Module;
import dagger.Provides;

@Module
public class AreaListModule {
    private final AreaListContract.View mView;

    public AreaListModule(AreaListContract.View view) {
        mView = view;
    }

    @Provides
    AreaListContract.View provideView() {
        return mView;
    }
}
