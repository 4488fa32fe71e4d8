/*
 * Hosts the exchange-order pager by passing the launch intent's extras to
 * ExchangeOrderContainerViewPagerFragment.initFragment as its arguments.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.exchange

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListPresenter

class ExchangeOrderContainerActivity: TSActivity<KownOrderMsgListPresenter,ExchangeOrderContainerViewPagerFragment>(){

    override fun getFragment() = createFragment()

    protected fun createFragment(): ExchangeOrderContainerViewPagerFragment
            = ExchangeOrderContainerViewPagerFragment.initFragment(intent.extras)


    /**
     * Builds no Dagger component, so nothing is injected at the activity level.
     */
    override fun componentInject() {

    }
}
