/*
 * Hosts KownOrderMsgListFragment and forwards the launch intent's extras to it. The fragment
 * builds its own Dagger component, so componentInject stays empty here.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.baseproject.base.TSActivity

class KownOrderMsgListActivity : TSActivity<KownOrderMsgListPresenter, KownOrderMsgListFragment>() {

    override fun getFragment(): KownOrderMsgListFragment {
        return createFragment()
    }

    /**
     * create fragment
     */
    protected fun createFragment(): KownOrderMsgListFragment {
        return KownOrderMsgListFragment.initFragment(intent.extras)
    }

    override fun componentInject() {

    }
}
