/*
 * Puts the view given at construction into the Dagger graph as GoodsListContract.View.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import dagger.Module
import dagger.Provides

@Module
class GoodsListPresenterModule(private val mView: GoodsListContract.View) {

    @Provides
    internal fun provideContractView(): GoodsListContract.View {
        return mView
    }
}
