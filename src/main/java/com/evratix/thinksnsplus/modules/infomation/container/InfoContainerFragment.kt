/*
 * Tabbed news pager. It starts with a single recommend tab and grows once the presenter returns
 * the categories. mTitles and mFragmentList are kept index-aligned, so tab i always shows page i.
 */
package com.evratix.thinksnsplus.modules.infomation.container

import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean
import com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment

/**
 * 推荐一页，其后每个分类一页
 */
class InfoContainerFragment : TSViewPagerFragment<InfoContainerPresenter>(), InfoMainContract.InfoContainerView {

    /**
     * Tab titles; the entry at index 0 is always the recommend title.
     */
    private val mTitles = arrayListOf<String>()

    override fun isAdjustMode(): Boolean = false

    override fun tabSpacing(): Int = resources.getDimensionPixelOffset(R.dimen.info_tab_spacing)

    override fun initTitles(): List<String> {
        // Guarded so that repeated calls do not add a second recommend title.
        if (mTitles.isEmpty()) {
            mTitles.add(getString(R.string.info_recommend))
        }
        return mTitles
    }

    override fun initFragments(): List<Fragment> {
        // Built lazily with only the recommend list; the category pages are appended later.
        if (mFragmentList == null) {
            mFragmentList = arrayListOf<Fragment>(InfoListFragment.newInstance(InfoListFragment.INFO_TYPE_RECOMMEND))
        }
        return mFragmentList
    }

    override fun initData() {
        mPresenter.getInfoCategories()
    }

    /**
     * Each category appends its title and its page in the same step. For example, two categories
     * give three tabs: recommend, then those two.
     */
    override fun showInfoCategories(categories: List<InfoCategoriesBean>) {
        categories.forEach {
            mTitles.add(it.name)
            mFragmentList.add(InfoListFragment.newInstance(it.id))
        }
        // The adapter and the tab strip are rebuilt from the grown lists, so the new pages show
        // up.
        tsViewPagerAdapter.bindData(mFragmentList)
        mTsvToolbar.initTabView(mVpFragment, mTitles)
    }
}
