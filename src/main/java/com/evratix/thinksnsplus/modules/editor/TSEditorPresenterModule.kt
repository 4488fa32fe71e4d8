/*
 * Dagger module that supplies the view passed in at construction wherever TSEditorContract.View is
 * required.
 */
package com.evratix.thinksnsplus.modules.editor

import dagger.Module
import dagger.Provides

@Module
class TSEditorPresenterModule(private val mView: TSEditorContract.View) {

    @Provides
    fun provideContractView(): TSEditorContract.View = mView
}
