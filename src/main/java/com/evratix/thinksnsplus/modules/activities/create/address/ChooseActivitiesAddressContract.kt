/*
 * View and presenter contract for the address chooser; neither side adds methods to its base
 * interface.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

interface ChooseActivitiesAddressContract {
    interface View : IBaseView<Presenter>

    interface Presenter : IBasePresenter
}
