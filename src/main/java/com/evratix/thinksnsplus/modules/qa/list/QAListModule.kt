/*
 * Supplies the list fragment, passed in by its caller, as the view that Dagger gives to
 * QAListPresenter.
 */
package com.evratix.thinksnsplus.modules.qa.list

import dagger.Module
import dagger.Provides

@Module
class QAListModule(private val view: QAListContract.View) {

    @Provides
    fun provideView(): QAListContract.View = view
}
