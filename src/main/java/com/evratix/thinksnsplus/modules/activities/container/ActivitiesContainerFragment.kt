/*
 * Builds the activities tab pager: a fixed recommend tab first, backed by a list fragment with
 * category -1, then one tab per category the presenter returns. initTitles and initFragments seed
 * that first tab once, and initData asks the presenter for categories. updateCategores appends
 * titles and list fragments in matching order, then rebinds the adapter and rebuilds the toolbar
 * tabs. The toolbar shows create on the right, search to its left, and no left image.
 */
package com.evratix.thinksnsplus.modules.activities.container

import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment
import com.evratix.thinksnsplus.modules.activities.search.ActivitiesSearchActivity

/**
 * 推荐一页，其后每个分类一页
 */
class ActivitiesContainerFragment : TSViewPagerFragment<ActivitiesMainContract.Presenter>(), ActivitiesMainContract.ContainerView {

    /**
     * Tab titles in the same order as mFragmentList, starting with the recommend tab.
     */
    private val mTitles = arrayListOf<String>()

    override fun showToolbar(): Boolean = true

    override fun setCenterTitle(): String = getString(R.string.activities)

    override fun setRightTitle(): String = getString(R.string.create_activity)

    override fun setRightClick() = CreateActivitiesActivity.createKActivitiesActivity(mActivity)

    override fun setRightLeftTitle(): String = getString(R.string.search)

    override fun setRightLeftClick() = startActivity(Intent(mActivity, ActivitiesSearchActivity::class.java))

    override fun initView(rootView: View) {
        super.initView(rootView)
        mTsvToolbar.setLeftImg(0)
    }

    override fun isAdjustMode(): Boolean = false

    override fun tabSpacing(): Int = resources.getDimensionPixelOffset(R.dimen.spacing_mid)

    override fun initTitles(): List<String> {
        // The empty check keeps repeat calls from adding a second recommend title.
        if (mTitles.isEmpty()) {
            mTitles.add(getString(R.string.info_recommend))
        }
        return mTitles
    }

    override fun initFragments(): List<Fragment> {
        if (mFragmentList == null) {
            // -1 selects the recommend list; ActivitiesListPresenter filters by category only when
            // the id is above 0.
            mFragmentList = arrayListOf<Fragment>(ActivitiesListFragment.newInstance(-1))
        }
        return mFragmentList
    }

    override fun initData() {
        mPresenter.getActivitiesCategores()
    }

    override fun updateCategores(categoriesBeans: List<ActivitiesCategoryBean>) {
        // Each category adds its title and a list fragment for its id at the same index, so tab i
        // shows list i. A second call appends after the existing tabs.
        categoriesBeans.forEach {
            mTitles.add(it.name)
            mFragmentList.add(ActivitiesListFragment.newInstance(it.id))
        }
        // Rebinding and rebuilding the tabs after the loop shows all new tabs at once.
        tsViewPagerAdapter.bindData(mFragmentList)
        mTsvToolbar.initTabView(mVpFragment, mTitles)
    }
}
