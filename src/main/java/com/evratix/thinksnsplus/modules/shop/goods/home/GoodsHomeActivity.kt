/*
 * Activity that hosts the goods home screen and is typed on GoodsListPresenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

class GoodsHomeActivity : TSActivity<GoodsListPresenter, GoodsHomeFragment>() {

    /**
     * Overrides the base activity's fragment hook and returns a fresh fragment from
     * GoodsHomeFragment.initFragment through createFragment.
     */
    override fun getFragment(): GoodsHomeFragment {
        return createFragment()
    }

    override fun componentInject() {

    }

    protected fun createFragment(): GoodsHomeFragment {
        return GoodsHomeFragment.initFragment()
    }
}
