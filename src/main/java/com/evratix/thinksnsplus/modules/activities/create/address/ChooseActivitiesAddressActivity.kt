/*
 * Hosts the address chooser and passes this activity's intent extras straight to the fragment, so
 * the caller's area and address prefill it. Injection goes through a component whose module wraps
 * that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * 选活动地点：地区（省市区）与详细地址，确定后带回
 */
class ChooseActivitiesAddressActivity : TSActivity<ChooseActivitiesAddressPresenter, ChooseActivitiesAddressFragment>() {

    override fun getFragment(): ChooseActivitiesAddressFragment = ChooseActivitiesAddressFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerChooseActivitiesAddressComponent.builder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(ChooseActivitiesAddressModule(mContanierFragment))
                .build()
                .inject(this)
    }
}
