/*
 * Supplies the view passed to its constructor to Dagger, which injects it into
 * CreateActivitiesPresenter's constructor.
 */
package com.evratix.thinksnsplus.modules.activities.create

import dagger.Module
import dagger.Provides

@Module
class CreateActivitiesPresenterModule(internal var mView: CreateActivitiesContract.View) {

    @Provides
    fun provideContractView(): CreateActivitiesContract.View {
        return mView
    }
}
