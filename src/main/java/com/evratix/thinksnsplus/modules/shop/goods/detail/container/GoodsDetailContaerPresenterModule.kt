/*
 * Dagger module that returns the View given to its constructor whenever the graph asks for
 * GoodsDetailContanerContract.View.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import dagger.Module
import dagger.Provides

@Module
class GoodsDetailContaerPresenterModule(private val mView: GoodsDetailContanerContract.View) {

    @Provides
    internal fun provideContractView(): GoodsDetailContanerContract.View {
        return mView
    }
}
