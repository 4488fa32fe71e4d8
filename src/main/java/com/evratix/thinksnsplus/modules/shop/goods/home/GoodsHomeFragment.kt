/*
 * Builds the shop home screen on top of the goods list, adding a header with a top advert image
 * and a five-column category grid, and a pinned horizontal category bar that appears once the grid
 * scrolls out of view. Both category adapters share one list of categories and one selected id.
 * Tapping a category in either one goes through refreshCurrentData, which redraws both adapters,
 * scrolls the bar and refreshes the goods list. initView builds the header and then requests
 * categories. updateGoodsCategories later fills the shared list with a synthetic id 0 entry in
 * front. initData then shows the advert.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity
import com.evratix.thinksnsplus.utils.CenterLayoutManager
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_goods_home.*
import kotlinx.android.synthetic.main.header_goods_home.view.*

class GoodsHomeFragment : GoodsListFragment() {

    // Inflated in initHeaderView, which initView calls; reading it before initView has run throws,
    // because the property is lateinit.
    private lateinit var mHeaderView: View

    override fun autoLoadInitData(): Boolean= true

    override fun showToolbar(): Boolean= true

    override fun setRightImg(): Int= R.mipmap.ico_title_search

    // With no toolbar requested, 0 is returned for the left image.
    override fun setLeftImg(): Int = if (mIsNeedToolBar) super.setLeftImg() else 0

    // The status bar setting is used only when the fragment was created without a toolbar.
    override fun setUseSatusbar(): Boolean = !mIsNeedToolBar

    override fun setRightClick() {
        startActivity(Intent(mActivity, SearchGoodsContainerActivity::class.java))
    }

    // Both adapters are bound to the same mClassifyBeans list, so each change to that list or to
    // the selection is followed by notifying both.
    private var mClassifyAdapter: CommonAdapter<GoodsCategoriesBean>? = null
    private var mClassifyTopAdapter: CommonAdapter<GoodsCategoriesBean>? = null

    // Starts at 0, which equals the id given to the synthetic first category, so that entry is
    // highlighted before any tap.
    private var mLastChooseItemId: Long = 0
    // Screen Y threshold for showing the pinned bar. 0 means it has not been measured yet, so it
    // is measured once, on the first scroll where both views have a height.
    private var mStartScrollPo = 0
    private var mIsNeedToolBar = false

    companion object {

        /**
         * These three ids match the values the grid adapter checks to pick a bundled icon instead
         * of a downloaded one.
         */
        const val GOODS_ID_RECO = 0L
        const val GOODS_ID_ONEYUANGOU = -1L
        const val GOODS_ID_NINYuangou = -2L
        private const val BUNDLE_NEED_TOOLBAR = "bundle_need_toolbar"

        /**
         * When called with no argument, the fragment is created with a toolbar.
         */
        fun initFragment(needToolBar: Boolean = true): GoodsHomeFragment {
            val loginFragment = GoodsHomeFragment()
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_NEED_TOOLBAR, needToolBar)
            loginFragment.arguments = bundle
            return loginFragment
        }
    }

    override fun getBodyLayoutId()=R.layout.fragment_goods_home

    override fun isNeedRefreshAnimation()=false

    override fun isLayzLoad()=false

    private val mClassifyBeans = ArrayList<GoodsCategoriesBean>()
    // Reused as out-arrays for getLocationOnScreen, so scroll callbacks do not allocate a new
    // array each time.
    private val mCalssifyLocation = IntArray(2)
    private val mCalssifyTopLocation = IntArray(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            mIsNeedToolBar = getBoolean(BUNDLE_NEED_TOOLBAR)
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // activity!! throws if the fragment is not attached at this point.
        activity!!.window.setBackgroundDrawableResource(R.color.bgColor)
        mRvList.setPadding(0, 0, 0, 0)
        initHeaderView()
        // The result comes back through updateGoodsCategories, which fills the shared list and
        // shows the grid.
        mPresenter.getGoodsCategories()
        // Stored before any binding happens, because the grid adapter reads mSystemConfigBean to
        // find the icon for the id 0 category.
        mSystemConfigBean = mPresenter.systemConfigBean
        setToolbarPaddingTopStatusBar()
        setCenterText(getString(R.string.buy_goods_fomart, mPresenter.goldName))
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(view: RecyclerView, i: Int, i1: Int) {
                super.onScrolled(view, i, i1)
                // Show the pinned category bar once the header's category grid has scrolled above it
                if (mHeaderView.height != 0 && rv_goods_home_classify_top.height != 0) {
                    // Index 1 of the result is the Y coordinate on screen.
                    mHeaderView.rv_goods_home_classify.getLocationOnScreen(mCalssifyLocation)
                    if (mStartScrollPo == 0) {
                        rv_goods_home_classify_top.getLocationOnScreen(mCalssifyTopLocation)
                        // For example, a pinned bar top at Y 200 gives a threshold of 320, so the
                        // grid must scroll 120 px beyond the bar's top edge.
                        mStartScrollPo = mCalssifyTopLocation[1] + 120
                    }
                    var top = false
                    // A grid location of exactly (0, 0) is handled like the header having scrolled
                    // away, and the bar is shown.
                    if (mCalssifyLocation[0] != 0 || mCalssifyLocation[1] != 0) {
                        // Compares the grid's bottom edge with the threshold. For example, a grid
                        // at Y 100 with height 150 ends at 250, which is below 320, so the bar is
                        // shown.
                        if (mHeaderView.rv_goods_home_classify.height + mCalssifyLocation[1] < mStartScrollPo) {
                            top = true
                        } else {
                            top = false
                        }
                    } else {
                        top = true
                    }
                    if (top) {
                        fl_categories.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE keeps the bar's layout space, while GONE would release it.
                        fl_categories.visibility = View.INVISIBLE
                    }

                }
            }
        })
    }

    private fun initHeaderView() {
        // The view is inflated with no parent, and the wrapper attaches it as the list's first
        // header.
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.header_goods_home, null)
        mHeaderAndFooterWrapper.addHeaderView(mHeaderView)
        // The image height is three fifths of the screen width, for example 648 px on a screen
        // 1080 px wide.
        mHeaderView.iv_goods_home_header_bg.layoutParams.height = DeviceUtils.getScreenWidth(context) * 3 / 5
        // Splits the width left over after four spacing_mid margins and five item widths into
        // eighths. Five columns have four inner gaps, and each gap gets b from both neighbours, so
        // 2b times 4 gives 8b. For example, (1080 − 120 − 750) / 8 = 26 px.
        val b = (DeviceUtils.getScreenWidth(context) - resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 4 - resources.getDimensionPixelOffset
        (R.dimen.goods_classify_with) * 5) / 8
        mHeaderView.rv_goods_home_classify.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                when {
                    // Positions here are inside the grid. The last column (position % 5 == 4) gets
                    // only a left gap, the first column gets only a right gap, and middle columns
                    // get both. This keeps the outer edges flush.
                    parent.getChildLayoutPosition(view) % 5 == 4 -> {
                        outRect.left = b
                        outRect.right = 0
                    }
                    parent.getChildLayoutPosition(view) % 5 == 0 -> {
                        outRect.left = 0
                        outRect.right = b
                    }
                    else -> {
                        outRect.left = b
                        outRect.right = b
                    }
                }
                outRect.top = resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp)
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp)
            }
        })
        // The column count must stay at 5 to match the % 5 checks in the decoration above.
        mHeaderView.rv_goods_home_classify.layoutManager = GridLayoutManager(context, 5)
        mClassifyAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify, mClassifyBeans) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, position: Int) {
                holder.getTextView(com.evratix.thinksnsplus.R.id.tv_name).text = data.name
                // A null id is never shown as selected. Every other category is drawn plain unless
                // its id equals mLastChooseItemId.
                if (data.id == null || data.id != mLastChooseItemId) {
                    holder.getTextView(com.evratix.thinksnsplus.R.id.tv_name).setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
                    holder.getTextView(com.evratix.thinksnsplus.R.id.tv_name).typeface = Typeface.DEFAULT
                    holder.getView<View>(R.id.v_bg).visibility = View.INVISIBLE
                } else {
                    holder.getTextView(com.evratix.thinksnsplus.R.id.tv_name).setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_content))
                    holder.getTextView(com.evratix.thinksnsplus.R.id.tv_name).typeface = Typeface.DEFAULT_BOLD
                    holder.getView<View>(R.id.v_bg).visibility = View.VISIBLE
                }
                //判断是否为推荐
                if (data.id == 0L) {
                    // Uses the configured icon for all categories when one exists, and otherwise
                    // falls back to the bundled drawable.
                    if (mSystemConfigBean != null) {
                        if (mSystemConfigBean!!.mall.all_categories_icon != null) {
                            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), mSystemConfigBean!!.mall.all_categories_icon.url)

                        } else {
                            holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_c_re)
                        }

                    } else {
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_c_re)
                    }

                } else if (data.id == -1L) {
                    holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_one)
                } else if (data.id == -2L) {
                    holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_nine)
                } else {
                    if (data.icon != null) {
                        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), data.icon.url)
                    } else {
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.shape_default_image)
                    }
                }
                // A new click subscription is made at each bind. throttleFirst passes the first
                // tap and drops any further taps for one second.
                RxView.clicks(holder.convertView).throttleFirst(1, TimeUnit.SECONDS).subscribe { refreshCurrentData(data, position) }
            }
        }
        // smoothScrollToPosition in refreshCurrentData goes through this layout manager.
        rv_goods_home_classify_top.layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mClassifyTopAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify_top, mClassifyBeans) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, position: Int) {
                holder.getTextView(R.id.item_goods_tv_name).text = data.name
                // Uses the same selection rule as the grid, but only toggles the underline view.
                if (data.id == null || data.id != mLastChooseItemId) {
                    holder.getView<View>(R.id.item_goods_v_bg).visibility = View.INVISIBLE
                } else {
                    holder.getView<View>(R.id.item_goods_v_bg).visibility = View.VISIBLE
                }
                RxView.clicks(holder.convertView).throttleFirst(1, TimeUnit.SECONDS).subscribe { refreshCurrentData(data, position) }
            }

        }
        mHeaderView.rv_goods_home_classify.adapter = mClassifyAdapter
        rv_goods_home_classify_top.adapter = mClassifyTopAdapter

    }

    // Layout position 0 is the header added in initHeaderView. It spans full width and gets only a
    // 15 dp bottom gap. Goods items follow in two columns. (pos − 1) % 2 == 0 is the left column,
    // with 15 dp outside and 7.5 dp inside, so position 1 is left and position 2 is right.
    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 0
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    outRect.top = 0
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    if ((parent.getChildLayoutPosition(view) - 1) % 2 == 0) {
                        outRect.left = ConvertUtils.dp2px(context, 15f)
                        outRect.right = ConvertUtils.dp2px(context, 7.5f)
                    } else if ((parent.getChildLayoutPosition(view) - 1) % 2 == 1) {
                        outRect.left = ConvertUtils.dp2px(context, 7.5f)
                        outRect.right = ConvertUtils.dp2px(context, 15f)
                    }
                }

            }

        }
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Subtracts the header count to map the adapter position to a data index. With one header,
        // position 1 opens mListDatas[0].
        GoodsDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
    }

    private fun refreshCurrentData(data: GoodsCategoriesBean, position: Int) {
        // Tapping the category that is already selected does nothing, so it triggers no extra
        // reload.
        if (mLastChooseItemId != data.id) {
            setiId(data)
            mLastChooseItemId = data.id
            mClassifyAdapter?.notifyDataSetChanged()
            mClassifyTopAdapter?.notifyDataSetChanged()
            // Keeps the pinned bar in step with the selection made in either the grid or the bar.
            rv_goods_home_classify_top.layoutManager!!.smoothScrollToPosition(rv_goods_home_classify_top, RecyclerView.State(), position
            )
            // Reloads the goods list for the category just chosen.
            onRefresh(mRefreshlayout)
        }
    }

    override fun initData() {
        super.initData()
        showTopAdvert()
        setLoadMorNodataTipBackground(R.color.bgColor)
    }

    private fun showTopAdvert() {
        // With no advert, the bundled background is shown and no click handler is set.
        val topAdvert = mPresenter.getShopTopAdvert()
        if (topAdvert == null) {
            mHeaderView.iv_goods_home_header_bg.setImageResource(R.drawable.pic_home_bg)
        } else {
            // Loads base64Image when it is non-empty, and otherwise loads the image field. Both
            // loads show the bundled background as a placeholder.
            if (topAdvert.advertFormat.image.base64Image.isNullOrEmpty()) {
                Glide.with(context!!).load(topAdvert.advertFormat.image.image).apply(RequestOptions.placeholderOf(R.drawable.pic_home_bg)).into(mHeaderView.iv_goods_home_header_bg)
            } else {
                Glide.with(context!!).load(topAdvert.advertFormat.image.base64Image).apply(RequestOptions.placeholderOf(R.drawable.pic_home_bg)).into(mHeaderView.iv_goods_home_header_bg)
            }
            RxView.clicks(mHeaderView.iv_goods_home_header_bg).throttleFirst(1, TimeUnit.SECONDS).subscribe({
                RealAdvertListBean.handleAdervtClick(mActivity, topAdvert.advertFormat.image.link, topAdvert.title)
            }
            )

        }
    }

    override fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {
        // Clearing first means repeated responses replace the list instead of adding to it.
        mClassifyBeans.clear()
        val temp = ArrayList<GoodsCategoriesBean>()
        // The synthetic "推荐" entry with id 0 always comes first. For example, 3 server categories
        // produce 4 cells, and index 0 is the default selection.
        val reco = GoodsCategoriesBean()
        reco.name = "推荐"
        reco.id = 0
        temp.add(reco)
        temp.addAll(data)
        mClassifyBeans.addAll(temp)
        mClassifyAdapter?.notifyDataSetChanged()
        mClassifyTopAdapter?.notifyDataSetChanged()
        // The grid stays hidden until at least this synthetic entry exists.
        mHeaderView.rv_goods_home_classify.visibility = View.VISIBLE
    }


    override fun onNetResponseSuccess(data: MutableList<GoodsBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // On a fresh load while the pinned bar is showing, the list jumps to position 1, the first
        // goods item after the header, with an offset of 160 px. Load-more responses leave the
        // scroll position unchanged.
        if (fl_categories.visibility == View.VISIBLE && !isLoadMore) {
            layoutManager.scrollToPositionWithOffset(1, 160)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
