/*
 * Supplies Dagger with the order detail view passed in at construction, for whatever this
 * component injects.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import dagger.Module
import dagger.Provides

@Module
class OrderDetailPresenterModule(private val mView: OrderDetailContract.View){

    @Provides
    internal fun provideContractView(): OrderDetailContract.View {
        return mView
    }
}
