/*
 * Gives Dagger the contract view that is passed in, so the presenter can be injected.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import dagger.Module
import dagger.Provides

@Module
class KownledgeListPresenterModule(private val mView: KownledgeListContract.View) {
    @Provides
    fun provideContractView(): KownledgeListContract.View {
        return mView
    }
}
