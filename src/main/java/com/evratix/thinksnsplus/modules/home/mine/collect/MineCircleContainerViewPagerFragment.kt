/*
 * Pager of collected items with four pages: goods, knowledge, information and question. initTitles
 * and initFragments build their lists in the same order, so index i of one must match index i of
 * the other. Adding, removing or reordering a page means changing both lists.
 */
package com.evratix.thinksnsplus.modules.home.mine.collect

import android.os.Bundle
import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment
import com.evratix.thinksnsplus.modules.kownledge.list.KnowledgeListFragment
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

/**
 * 圈子收藏容器列表
 */
class MineCircleContainerViewPagerFragment : TSViewPagerFragment<GoodsListPresenter>() {
    override fun initTitles(): List<String> {
        val titles = ArrayList<String>()
        titles.add(getString(R.string.goods))
        titles.add(getString(R.string.kownledge))
        titles.add(getString(R.string.information))
        titles.add(getString(R.string.question))
        return titles
    }

    override fun initFragments(): List<Fragment> {
        // The list is built only on the first call, and later calls return the same fragment
        // instances.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            // Page order is goods, knowledge, information, question; each page lists what is collected.
            mFragmentList.add(GoodsListFragment.newInstance(GoodsCategoriesBean(), 2))
            mFragmentList.add(KnowledgeListFragment.newInstance(null, 2))
            mFragmentList.add(InfoListFragment.newInstance(-3L))
            mFragmentList.add(QAListFragment.newInstance(QAListFragment.QA_LIST_TYPE_COLLECT))
        }
        return mFragmentList
    }

    override fun getOffsetPage(): Int = 2

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * A null bundle leaves the fragment with null arguments.
         */
        fun initFragment(bundle: Bundle?): MineCircleContainerViewPagerFragment = MineCircleContainerViewPagerFragment().apply { arguments = bundle }
    }

}
