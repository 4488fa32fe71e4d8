/*
 * Dagger module that supplies the detail view it was constructed with to the presenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import dagger.Module
import dagger.Provides

@Module
class KownledgeDetailContanerPresenterModule(private val mView: KownledgeDetailContanerContract.View) {
    @Provides
    fun provideContractView(): KownledgeDetailContanerContract.View = mView
}
