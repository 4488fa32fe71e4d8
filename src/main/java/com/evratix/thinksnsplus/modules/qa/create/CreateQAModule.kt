/*
 * Supplies the fragment, passed in by the activity, as the view that Dagger gives to
 * CreateQAPresenter.
 */
package com.evratix.thinksnsplus.modules.qa.create

import dagger.Module
import dagger.Provides

@Module
class CreateQAModule(private val view: CreateQAContract.View) {

    @Provides
    fun provideView(): CreateQAContract.View = view
}
