/*
 * Dagger module that provides the view passed to its constructor to the graph as
 * KownledgeOrderContract.View.
 */
package com.evratix.thinksnsplus.modules.kownledge

import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderContract
import dagger.Module
import dagger.Provides

@Module
class KownledgeOrderPresenterModule(private val mView: KownledgeOrderContract.View) {

    @Provides
    fun provideContractView(): KownledgeOrderContract.View {
        return mView
    }
}
