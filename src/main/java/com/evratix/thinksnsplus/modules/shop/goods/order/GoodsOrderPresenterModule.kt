/*
 * Supplies Dagger with the order-submission view passed in at construction, so injected objects
 * can receive it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import dagger.Module
import dagger.Provides

@Module
class GoodsOrderPresenterModule(private val mView: GoodsOrderContract.View){
    @Provides
    internal fun provideContractView(): GoodsOrderContract.View {
        return mView
    }
}
