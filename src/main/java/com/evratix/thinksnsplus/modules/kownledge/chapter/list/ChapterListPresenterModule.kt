/*
 * Dagger module that supplies the view given at construction wherever ChapterListContract.View is
 * injected.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list

import dagger.Module
import dagger.Provides

@Module
class ChapterListPresenterModule(private val mView: ChapterListContract.View) {
    @Provides
    fun provideContractView(): ChapterListContract.View {
        return mView
    }

}
