/*
 * Dagger module that hands out the view it was built with wherever ChooseAudioListContract.View is
 * injected.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import dagger.Module
import dagger.Provides

@Module
class ChooseAudioListPresenterModule(private val mView: ChooseAudioListContract.View) {

    @Provides
    fun provideContractView(): ChooseAudioListContract.View {
        return mView
    }
}
