/*
 * Dagger module providing the address chooser's view, which ChooseActivitiesAddressPresenter takes
 * in its constructor.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import dagger.Module
import dagger.Provides

@Module
class ChooseActivitiesAddressModule(private val view: ChooseActivitiesAddressContract.View) {

    @Provides
    fun provideView(): ChooseActivitiesAddressContract.View = view
}
