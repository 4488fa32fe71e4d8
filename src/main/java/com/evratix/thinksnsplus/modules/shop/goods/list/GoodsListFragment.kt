/*
 * Lays out goods in a two-column grid and gives the presenter its query through properties:
 * category id, keywords, and a collect flag derived from the type. `onCreate` reads category and
 * type from the arguments, then builds the Dagger component with this fragment as the view. With
 * lazy loading, the first load waits until the page is visible and its root view exists, and
 * `mLoaded` stops that path from loading twice. `doSearch` stores the keyword and refreshes only
 * when the view exists.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.recycleviewdecoration.GridDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * 商品列表（两列）：某分类、关键字搜索或我的收藏；在翻页容器中可见时才加载
 */
open class GoodsListFragment : TSListFragment<GoodsListContract.Presenter, GoodsBean>(), GoodsListContract.View,
        MultiItemTypeAdapter.OnItemClickListener {

    private var mCategory: GoodsCategoriesBean? = null
    /**
     * A missing argument leaves `getInt` returning 0, which equals `TYPE_NORMAL`.
     */
    private var mType = TYPE_NORMAL
    /**
     * Stays null until the first `doSearch` and then persists across refreshes.
     */
    private var mKeyWords: String? = null
    /**
     * Set once any load has started, so a later visibility change does not call `initData` again.
     */
    private var mLoaded = false
    protected lateinit var layoutManager: GridLayoutManager

    override val currenCategoryId: Long? get() = mCategory?.id
    override val keyWords: String? get() = mKeyWords
    /**
     * Example: `TYPE_COLLECT` gives "collected", and `TYPE_NORMAL` or any other type gives
     * "check".
     */
    override val collect: String? get() = if (mType == TYPE_COLLECT) "collected" else "check"
    /**
     * Null in this class, so no user id is supplied from here.
     */
    override val userId: Long? get() = null

    override fun getType() = mType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the category stays null and the type stays `TYPE_NORMAL`.
        arguments?.let {
            mCategory = it.getParcelable(BUNDLE_CATEGORY)
            mType = it.getInt(BUNDLE_TYPE)
        }
        // The arguments are read first, so the query properties already hold their values when the
        // presenter is created.
        DaggerGoodsListPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .goodsListPresenterModule(GoodsListPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun showToolbar() = false

    /**
     * 有发布权限时，带工具栏的列表（商城首页）右上角可发布商品
     */
    override fun setRightLeftTitle(): String = if (TSUerPerMissonUtil.getInstance().canSendGoods()) getString(R.string.send_goods) else ""

    override fun setRightLeftClick() {
        if (TSUerPerMissonUtil.getInstance().canSendGoods()) SendGoodsActivity.startToSendGoodsActivity(mActivity)
    }

    open fun isLayzLoad() = true

    /**
     * Loads at start when lazy loading is off, or when it is on but the page is already visible.
     */
    override fun autoLoadInitData() = !isLayzLoad() || userVisibleHint

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The `mRootView` check skips calls that arrive before the view exists, since a
        // `ViewPager` can set the hint before `onCreateView`.
        if (isVisibleToUser && isLayzLoad() && !mLoaded && mRootView != null) {
            initData()
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        val space = resources.getDimensionPixelOffset(R.dimen.spacing_mid)
        mRvList.setPadding(space, space, 0, 0)
        layoutManager = GridLayoutManager(mActivity, 2)
        // 头尾占满一行
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Positions before the data (headers) or after it (footers) span both columns.
            // Example: with 1 header and 4 items, positions 0 and 5 return 2, and positions 1 to 4
            // return 1.
            override fun getSpanSize(position: Int): Int {
                val row = position - mHeaderAndFooterWrapper.headersCount
                return if (row < 0 || row >= mListDatas.size) 2 else 1
            }
        }
        mRvList.layoutManager = layoutManager
    }

    override fun initData() {
        // Set before the base load starts, so a visibility change during loading does not start a
        // second one.
        mLoaded = true
        super.initData()
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        val space = resources.getDimensionPixelOffset(R.dimen.spacing_mid)
        return GridDecoration(space, space)
    }

    override fun isNeedRefreshDataWhenComeIn() = true

    override fun getAdapter(): RecyclerView.Adapter<*> {
        val adapter = GoodsListAdapter(mActivity, mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    /**
     * 换分类，随后刷新
     */
    protected fun setiId(category: GoodsCategoriesBean) {
        // `currenCategoryId` reads this new value the next time the presenter builds a request.
        mCategory = category
    }

    override fun doSearch(str: String) {
        mKeyWords = str
        // Before the view exists, only the keyword is stored for the next load. Setting `mLoaded`
        // keeps the lazy visibility path from loading again after this refresh.
        if (mRootView != null) {
            mLoaded = true
            onRefresh(mRefreshlayout)
        }
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Adapter positions include headers, so the header count is subtracted. Example: with 1
        // header, position 3 opens `mListDatas[2]`.
        GoodsDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_COLLECT = 2
        private const val BUNDLE_CATEGORY = "bundle_category"
        private const val BUNDLE_TYPE = "bundle_type"

        @JvmStatic
        fun newInstance(category: GoodsCategoriesBean, type: Int): GoodsListFragment {
            // Always creates a plain `GoodsListFragment`, never a subclass, with both values
            // stored in its arguments.
            val fragment = GoodsListFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(BUNDLE_CATEGORY, category)
                putInt(BUNDLE_TYPE, type)
            }
            return fragment
        }
    }
}
