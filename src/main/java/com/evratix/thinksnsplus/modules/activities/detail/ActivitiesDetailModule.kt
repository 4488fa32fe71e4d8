package com.evratix.thinksnsplus.modules.activities.detail

import dagger.Module
import dagger.Provides

/**
 * Hands the detail view to Dagger for its presenter.
 */
@Module
class ActivitiesDetailModule(private val view: ActivitiesDetailContract.View) {

    @Provides
    fun provideView(): ActivitiesDetailContract.View = view
}
