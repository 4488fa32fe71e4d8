/*
 * Dagger module that supplies the given container view to the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.infomation.container

import dagger.Module
import dagger.Provides

@Module
class InfoContainerModule(private val view: InfoMainContract.InfoContainerView) {

    @Provides
    fun provideInfoContainerView(): InfoMainContract.InfoContainerView = view
}
