/*
 * Holds a view pager of goods lists. Page 0 is built from an empty category, and one page follows
 * for each category fetched from the repository. Categories arrive asynchronously in `initView`
 * and are appended to `mCategories`. The pager's fragments and tab titles are then rebuilt from
 * that same list, so titles and pages keep the same order. The toolbar row swaps with a search
 * row. A search sends the trimmed keyword to every page. Cancelling hides the search row, clears
 * the text and searches again with an empty keyword.
 */
package com.evratix.thinksnsplus.modules.shop.goods.container

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.edittext.DeleteEditText
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.ShopRepositoryFactory
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment

/**
 * 按分类翻页的商品（“推荐”为全部），右上角进入搜索：关键字交给每一页
 */
open class GoodsContainerViewPagerFragment : TSViewPagerFragment<IBasePresenter>() {

    /**
     * These views are lateinit and must be assigned before `initView` runs, or the first access
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var mFragmentGoodsSearchEdittext: DeleteEditText
    lateinit var mFragmentGoodsSearchCancle: TextView
    lateinit var mTvGoodsConainerToolbarLeft: TextView
    lateinit var mTvGoodsConainerToolbarCenter: TextView
    lateinit var mTvGoodsConainerToolbarRight: TextView
    lateinit var mIvDelete: ImageView
    /**
     * Assigned by the members injector in `onCreate`, which the fragment lifecycle runs before
     * `initView` needs it.
     */
    lateinit var repository: ShopRepository
    /**
     * Categories in tab order after the leading page, so category i here is page i + 1.
     */
    private val mCategories = ArrayList<GoodsCategoriesBean>()

    override fun getBodyLayoutId() = R.layout.fragment_goods_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects `repository` by hand, using a factory that reads the service manager from the
        // app component.
        GoodsContainerViewPagerFragmentMembersInjector.create(ShopRepositoryFactory.create { AppApplication.getAppComponent().serviceManager() })
                .injectMembers(this)
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mTvGoodsConainerToolbarLeft.setOnClickListener { setLeftClick() }
        mTvGoodsConainerToolbarCenter.setText(R.string.goods)
        mTvGoodsConainerToolbarRight.setOnClickListener { showSearchBar(true) }
        mFragmentGoodsSearchCancle.setOnClickListener { onCancel() }
        mIvDelete.setOnClickListener { mFragmentGoodsSearchEdittext.setText("") }
        // Returns true only for the search IME action, consuming it and running the search. Any
        // other action returns false and is left to default handling.
        mFragmentGoodsSearchEdittext.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        // Bound to this fragment's lifecycle. There is no error override, so if the category
        // request fails, nothing here rebuilds the pager or tabs.
        repository.getGoodsCategories().compose(bindToLifecycle<List<GoodsCategoriesBean>>())
                .subscribe(object : BaseSubscriber<List<GoodsCategoriesBean>>() {
                    override fun onSuccess(data: List<GoodsCategoriesBean>) {
                        mCategories.addAll(data)
                        tsViewPagerAdapter.bindData(initFragments())
                        mTsvToolbar.initTabView(mVpFragment, initTitles())
                    }
                })
    }

    /**
     * Example: categories A and B give the titles [recommend, A, B], which line up with the pages
     * from `initFragments`.
     */
    override fun initTitles() = listOf(getString(R.string.recommend)) + mCategories.map { it.name }

    /**
     * Starts from one page for an empty category, then appends pages only for categories not yet
     * covered. The loop starts at size - 1 because page 0 is not a category. With 1 page and 3
     * categories, i runs 0, 1, 2. A second call with 4 pages adds nothing, so repeated calls do
     * not duplicate pages.
     */
    override fun initFragments(): List<Fragment> {
        if (mFragmentList == null) {
            mFragmentList = arrayListOf<Fragment>(GoodsListFragment.newInstance(GoodsCategoriesBean(), GoodsListFragment.TYPE_NORMAL))
        }
        for (i in mFragmentList.size - 1 until mCategories.size) {
            mFragmentList.add(GoodsListFragment.newInstance(mCategories[i], GoodsListFragment.TYPE_NORMAL))
        }
        return mFragmentList
    }

    /**
     * Hides the parent layout of one row and shows the other's, so only the toolbar row or only
     * the search row is visible.
     */
    protected fun showSearchBar(show: Boolean) {
        (mTvGoodsConainerToolbarLeft.parent as View).visibility = if (show) View.GONE else View.VISIBLE
        (mFragmentGoodsSearchEdittext.parent as View).visibility = if (show) View.VISIBLE else View.GONE
    }

    protected open fun search() {
        // Trimmed, so input of only spaces searches with an empty keyword.
        val keyWords = mFragmentGoodsSearchEdittext.text.toString().trim()
        // The cast throws unless every page is a `GoodsListFragment`, which holds for the pages
        // `initFragments` builds.
        mFragmentList.forEach { (it as GoodsListFragment).doSearch(keyWords) }
    }

    protected open fun onCancel() {
        showSearchBar(false)
        mFragmentGoodsSearchEdittext.setText("")
        // Runs after clearing the text, so every page reloads with an empty keyword instead of the
        // previous one.
        search()
    }
}
