/*
 * Container activity for the collection pager. It builds the pager fragment from the intent
 * extras, and its componentInject does nothing.
 */
package com.evratix.thinksnsplus.modules.home.mine.collect

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

/**
 * 圈子收藏容器
 */
class MineCircleContainerActivity : TSActivity<GoodsListPresenter, MineCircleContainerViewPagerFragment>() {

    override fun componentInject() {

    }

    override fun getFragment(): MineCircleContainerViewPagerFragment {
        // The intent extras, which may be null, become the fragment's arguments unchanged.
        return MineCircleContainerViewPagerFragment.initFragment(intent.extras)
    }
}
