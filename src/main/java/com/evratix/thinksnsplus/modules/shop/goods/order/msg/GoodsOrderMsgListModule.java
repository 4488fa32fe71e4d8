/*
 * Supplies the order list fragment as GoodsOrderMsgListContract.View to the presenter's injected
 * constructor, so the presenter reports to that same fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsOrderMsgListModule {
    private final GoodsOrderMsgListContract.View mView;

    public GoodsOrderMsgListModule(GoodsOrderMsgListContract.View view) {
        mView = view;
    }

    @Provides
    GoodsOrderMsgListContract.View provideView() {
        return mView;
    }
}
