/*
 * Supplies the detail fragment, passed in by the activity, as the view that Dagger gives to
 * QADetailContanerPresenter.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import dagger.Module
import dagger.Provides

@Module
class QADetailContanerModule(private val view: QADetailContanerContract.View) {

    @Provides
    fun provideView(): QADetailContanerContract.View = view
}
