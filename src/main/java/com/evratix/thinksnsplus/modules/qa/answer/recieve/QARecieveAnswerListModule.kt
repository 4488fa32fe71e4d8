/*
 * Supplies the received-answers view to injection, returning the instance given at construction.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import dagger.Module
import dagger.Provides

@Module
class QARecieveAnswerListModule(private val view: QARecieveAnswerListContract.View) {

    @Provides
    fun provideView(): QARecieveAnswerListContract.View = view
}
