/*
 * Hosts the goods search pager fragment in an activity. componentInject does nothing, so no
 * presenter is injected.
 */
package com.evratix.thinksnsplus.modules.shop.goods.search

import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter

class SearchGoodsContainerActivity : TSActivity<IBasePresenter, SearchGoodsContainerViewPagerFragment>() {

    override fun getFragment() = SearchGoodsContainerViewPagerFragment()

    override fun componentInject() {
    }
}
