/*
 * Hands the fragment to the presenter's injected constructor as its contract view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import dagger.Module
import dagger.Provides

@Module
class LogisticListPresenterModule(private val mView: LogisticListContract.View) {

    @Provides
    fun provideContractView(): LogisticListContract.View = mView
}
