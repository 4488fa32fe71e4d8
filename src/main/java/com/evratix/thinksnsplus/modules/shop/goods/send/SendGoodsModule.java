/*
 * Supplies the goods-publishing view to the injected presenter's constructor as
 * SendGoodsContract.View.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import dagger.Module;
import dagger.Provides;

@Module
public class SendGoodsModule {
    private final SendGoodsContract.View mView;

    public SendGoodsModule(SendGoodsContract.View view) {
        mView = view;
    }

    @Provides
    SendGoodsContract.View provideView() {
        return mView;
    }
}
