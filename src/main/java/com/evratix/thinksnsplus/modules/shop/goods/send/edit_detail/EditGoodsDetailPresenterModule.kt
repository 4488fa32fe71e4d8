/*
 * Hands the detail editor fragment to the injected presenter as its contract view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import dagger.Module
import dagger.Provides

@Module
class EditGoodsDetailPresenterModule(private val mView: EditGoodsDetailContract.View) {

    @Provides
    fun provideContractView(): EditGoodsDetailContract.View = mView
}
