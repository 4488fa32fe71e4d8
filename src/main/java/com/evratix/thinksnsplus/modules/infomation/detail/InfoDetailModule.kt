/*
 * Dagger module that supplies the given detail view to the presenter.
 */
package com.evratix.thinksnsplus.modules.infomation.detail

import dagger.Module
import dagger.Provides

@Module
class InfoDetailModule(private val view: InfoDetailContract.View) {

    @Provides
    fun provideInfoDetailView(): InfoDetailContract.View = view
}
