/*
 * Dagger module that provides the create screen's view wherever CreateActivitiesContract.View is
 * injected.
 */
package com.evratix.thinksnsplus.modules.activities.create

import dagger.Module
import dagger.Provides

@Module
class CreateActivitiesModule(private val view: CreateActivitiesContract.View) {

    @Provides
    fun provideView(): CreateActivitiesContract.View = view
}
