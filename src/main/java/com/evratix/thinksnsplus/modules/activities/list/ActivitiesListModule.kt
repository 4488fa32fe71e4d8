/*
 * Dagger module providing the list view that ActivitiesListPresenter takes in its constructor.
 */
package com.evratix.thinksnsplus.modules.activities.list

import dagger.Module
import dagger.Provides

@Module
class ActivitiesListModule(private val view: ActivitiesListContract.View) {

    @Provides
    fun provideView(): ActivitiesListContract.View = view
}
