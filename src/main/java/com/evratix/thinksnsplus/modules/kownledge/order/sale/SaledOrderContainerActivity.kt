/*
 * Shows order messages in two pager tabs, goods first and knowledge second, each a list fragment
 * from its own module. componentInject does nothing, so this activity gets no presenter from
 * Dagger.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.sale

import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListPresenter
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment

/**
 * 订单消息：售出与买到的订单
 */
class SaledOrderContainerActivity : TSActivity<KownOrderMsgListPresenter, SaledOrderContainerActivity.SaledOrderContainerFragment>() {

    override fun getFragment() = SaledOrderContainerFragment()

    override fun componentInject() {}

    class SaledOrderContainerFragment : TSViewPagerFragment<KownOrderMsgListPresenter>() {

        /**
         * Titles pair with initFragments by position, so both lists must keep the same order.
         */
        override fun initTitles() = listOf(getString(R.string.goods), getString(R.string.kownledge))

        override fun initFragments(): List<Fragment> {
            // Created once and cached, so repeated calls return the same fragment instances.
            if (mFragmentList == null) {
                mFragmentList = listOf<Fragment>(GoodsOrderMsgListFragment.initFragment(), KownOrderMsgListFragment.initFragment())
            }
            return mFragmentList
        }
    }
}
