/*
 * Supplies the container fragment and a component built from the app component and a module
 * wrapping that fragment, then injects into this activity.
 */
package com.evratix.thinksnsplus.modules.activities.container

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * 活动，由首页的分类频道进入
 */
class ActivitiesActivity : TSActivity<ActivitiesContainerPresenter, ActivitiesContainerFragment>() {

    override fun getFragment(): ActivitiesContainerFragment = ActivitiesContainerFragment()

    /**
     * mContanierFragment has to be set before this runs, because the module hands it on as the
     * presenter's view.
     */
    override fun componentInject() {
        ActivitiesContainerComponentImpl.builder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(ActivitiesContainerPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }
}
