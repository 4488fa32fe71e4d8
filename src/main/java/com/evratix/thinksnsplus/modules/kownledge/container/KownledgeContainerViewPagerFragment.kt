/*
 * Hosts one pager tab per knowledge category, with an all tab in front, and each tab is a
 * KnowledgeListFragment. initData adds a null entry for that first tab, then asks the chapter
 * repository for categories. It builds the pager once the request ends, whether the request
 * succeeded, failed or threw, so the all tab appears even without a network. The toolbar opens the
 * create screen or shows the search bar, and a search only reaches the tab currently shown.
 */
package com.evratix.thinksnsplus.modules.kownledge.container

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.edittext.DeleteEditText
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.source.repository.ChapterRepository
import com.evratix.thinksnsplus.data.source.repository.ChapterRepositoryFactory
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity
import com.evratix.thinksnsplus.modules.kownledge.list.KnowledgeListFragment
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListContract
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListPresenter

/**
 * 知识库：全部及各分类的知识列表，可在当前分类中按关键字搜索
 */
class KownledgeContainerViewPagerFragment : TSViewPagerFragment<KownledgeListPresenter>() {

    /**
     * Assigned by the injection in onCreate and read later in initData, so that injection has to
     * run first.
     */
    lateinit var chapterRepository: ChapterRepository
    lateinit var mFragmentGoodsSearchEdittext: DeleteEditText
    lateinit var mFragmentGoodsSearchCancle: TextView
    lateinit var mTvGoodsConainerToolbarLeft: TextView
    lateinit var mTvGoodsConainerToolbarCenter: TextView
    lateinit var mTvGoodsConainerToolbarRightText: TextView
    lateinit var mTvGoodsConainerToolbarRight: TextView
    lateinit var mIvDelete: ImageView
    /**
     * Categories that back both the tab titles and the tab fragments, in the same order. Index 0
     * is null and marks the all tab. For example, three categories from the server give four tabs.
     */
    private val mCategories = ArrayList<KownCategorysBean?>()

    override fun getBodyLayoutId() = R.layout.fragment_kownledge_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before the view setup, where chapterRepository is read.
        KownledgeContainerMembersInjector.create(ChapterRepositoryFactory.create { AppApplication.getAppComponent().serviceManager() })
                .injectMembers(this)
    }

    override fun initView(rootView: View) {
        mTvGoodsConainerToolbarLeft.setOnClickListener { setLeftClick() }
        mTvGoodsConainerToolbarRightText.setOnClickListener { CreateKownledgeActivity.start(mActivity, null) }
        mTvGoodsConainerToolbarRight.setOnClickListener { showSearch(true) }
        // Hiding the bar alone would leave the current tab on its last keyword, so an empty
        // keyword is sent to reload it.
        mFragmentGoodsSearchCancle.setOnClickListener {
            showSearch(false)
            search("")
        }
        // Returning true consumes every editor action, not only search.
        mFragmentGoodsSearchEdittext.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.text.toString().trim())
            }
            true
        }
    }

    override fun initData() {
        // Must be added before the server categories so it lands at pager index 0 and gets the
        // R.string.all title.
        mCategories.add(null)
        // bindToLifecycle ties the request to the fragment lifecycle, so the callbacks stop once
        // that lifecycle ends.
        chapterRepository.knowledgeCategories
                .compose(bindToLifecycle())
                .subscribe(object : BaseSubscriber<List<KownCategorysBean>>() {
                    override fun onSuccess(data: List<KownCategorysBean>) {
                        mCategories.addAll(data)
                        // The categories are added before the pager is built, because initTitles
                        // and initFragments read mCategories.
                        initViewPager(mRootView)
                    }

                    override fun onFailure(message: String, code: Int) {
                        showSnackErrorMessage(message)
                        // With only the null entry present, the pager still shows a single all
                        // tab.
                        initViewPager(mRootView)
                    }

                    override fun onException(throwable: Throwable) {
                        showSnackErrorMessage(getString(R.string.err_net_not_work))
                        initViewPager(mRootView)
                    }
                })
    }

    override fun isAdjustMode() = false

    override fun tabSpacing() = resources.getDimensionPixelOffset(R.dimen.spacing_mid)

    /**
     * For example, [null, A, B] gives the titles all, A and B, where all comes from R.string.all.
     */
    override fun initTitles() = mCategories.map { it?.name ?: getString(R.string.all) }

    override fun initFragments(): List<Fragment> {
        // Built once and cached, so later calls return the same fragments that search addresses by
        // pager index.
        if (mFragmentList == null) {
            mFragmentList = mCategories.map { KnowledgeListFragment.newInstance(it, KnowledgeListFragment.TYPE_ALL) }
        }
        return mFragmentList
    }

    /**
     * Toggles the whole search bar, which is the edit text's parent, between visible and gone.
     */
    private fun showSearch(show: Boolean) {
        (mFragmentGoodsSearchEdittext.parent as View).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Acts only on the fragment at mVpFragment.currentItem. If the fragment list is not built yet,
     * the ?. calls skip the search.
     */
    private fun search(keyword: String) {
        (mFragmentList?.get(mVpFragment.currentItem) as KownledgeListContract.View?)?.doSearch(keyword)
    }

    companion object {
        fun newInstance() = KownledgeContainerViewPagerFragment()
    }
}
