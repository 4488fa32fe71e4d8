package com.evratix.thinksnsplus.modules.infomation.list

import dagger.Module
import dagger.Provides

/**
 * Supplies the list fragment as the view for InfoListPresenter.
 */
@Module
class InfoListModule(private val view: InfoListContract.View) {

    @Provides
    fun provideInfoListView(): InfoListContract.View = view
}
