/*
 * Opens the goods pager straight into search. The search bar and the history frame show on entry,
 * a search hides the frame to reveal the results, and cancelling closes the whole activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.search

import android.view.View
import android.widget.FrameLayout
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment

/**
 * 搜索商品：一进来就是搜索框，搜索前盖着各页
 */
class SearchGoodsContainerViewPagerFragment : GoodsContainerViewPagerFragment() {

    lateinit var mHistoryFrame: FrameLayout

    override fun initView(rootView: View) {
        super.initView(rootView)
        showSearchBar(true)
        mHistoryFrame.visibility = View.VISIBLE
    }

    override fun search() {
        super.search()
        mHistoryFrame.visibility = View.GONE
    }

    override fun onCancel() {
        mActivity.finish()
    }
}
