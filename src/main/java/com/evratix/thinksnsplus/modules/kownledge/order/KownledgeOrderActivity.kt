/*
 * Hosts the knowledge purchase screen. getFragment passes the activity's intent extras, including
 * the kownledge_data parcel, to KownledgeOrderFragment as its arguments. componentInject then
 * builds the component around that fragment, so the presenter injected here drives it.
 */
package com.evratix.thinksnsplus.modules.kownledge.order

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.kownledge.KownledgeOrderPresenterModule

/**
 * 购买知识，知识在 extras 的 kownledge_data 中
 */
class KownledgeOrderActivity : TSActivity<KownledgeOrderPresenter, KownledgeOrderFragment>() {

    override fun getFragment() = KownledgeOrderFragment().apply { arguments = intent.extras }

    override fun componentInject() {
        DaggerKownledgeOrderComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .kownledgeOrderPresenterModule(KownledgeOrderPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }
}
