/*
 * A Dagger module that keeps the container view given at construction and provides it for the
 * presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.activities.container

import dagger.Module
import dagger.Provides

@Module
class ActivitiesContainerPresenterModule(internal var mContainerView: ActivitiesMainContract.ContainerView) {

    @Provides
    fun provideContainerView(): ActivitiesMainContract.ContainerView {
        return mContainerView
    }

}
