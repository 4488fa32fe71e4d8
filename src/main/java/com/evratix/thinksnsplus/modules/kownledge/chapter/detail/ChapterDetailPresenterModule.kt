/*
 * Dagger module that hands the chapter detail view given at construction to the presenter's
 * injected constructor.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import dagger.Module
import dagger.Provides

@Module
class ChapterDetailPresenterModule(private val mView: ChapterDetailContract.View) {

    @Provides
    fun provideContractView(): ChapterDetailContract.View {
        return mView
    }
}
