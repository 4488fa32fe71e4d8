/*
 * Activity that shows KownledgeContainerViewPagerFragment. It is typed on KownledgeListPresenter,
 * and its componentInject does nothing, so no injection happens at this level.
 */
package com.evratix.thinksnsplus.modules.kownledge.container

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListPresenter

class KownledgeContainerActivity : TSActivity<KownledgeListPresenter, KownledgeContainerViewPagerFragment>() {

    override fun componentInject() { }

    override fun getFragment(): KownledgeContainerViewPagerFragment {
        return KownledgeContainerViewPagerFragment.newInstance()
    }

}
