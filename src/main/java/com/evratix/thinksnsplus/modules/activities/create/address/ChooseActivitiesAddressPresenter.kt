/*
 * Presenter for the address chooser with no behaviour of its own; its injected constructor only
 * binds the view to AppBasePresenter.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import com.evratix.thinksnsplus.base.AppBasePresenter
import javax.inject.Inject

class ChooseActivitiesAddressPresenter @Inject constructor(rootView: ChooseActivitiesAddressContract.View)
    : AppBasePresenter<ChooseActivitiesAddressContract.View>(rootView), ChooseActivitiesAddressContract.Presenter
