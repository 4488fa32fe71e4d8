/*
 * Lists the comments on a goods item by reusing the dynamic list with most of its extras switched
 * off: pull refresh, status view, centre loading, adverts, goods tag and the read-here marker.
 * newInstance tags the arguments with the type "goods_comment" and passes the goods id as the
 * source id. When a new entry is shown whose commodity matches that id, the parent container
 * switches pages. After each network or cache load, the list background becomes white when empty
 * and bgColor otherwise. onRefresh reloads the first page straight through the presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailContainerFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailContainerFragment

/**
 * @Describe 本质上还是评论列表，直接使用动态列表
 */
open class GoodsCommentDynamicFragment : DynamicFragment(), QATopicDetailContainerFragment.RefreshListener {
    override fun isNeedShowGoodsTag(): Boolean {

        return false
    }

    companion object {
        /**
         * The click listener is attached directly to the instance; the bundle carries only the
         * list type and the goods id.
         */
        fun newInstance(resourceId: Long, l: DynamicFragment.OnCommentClickListener): GoodsCommentDynamicFragment {
            val fragment = GoodsCommentDynamicFragment()
            fragment.setOnCommentClickListener(l)
            val bundle = Bundle()
            bundle.putString("dynamic_type", "goods_comment")
            bundle.putLong("bundle_application_source_id", resourceId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setUseStatusView(): Boolean {
        return false
    }


    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseCenterLoading(): Boolean {
        return false
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun emptyViewEnableClick(): Boolean {
        return false
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun showAdvert(): Boolean {
        return false
    }

    override fun isNeedReadHereView(): Boolean {
        return false
    }

    override fun detailPageFrom(): String {
        return "from_goods_detial"
    }

    override fun setRvListBg() {

    }

    /**
     * Turns the empty view into a text-only message: it hides the image, stretches the text view
     * to fill the container, and pins the text to the top centre below a fixed top padding.
     */
    override fun setEmptView(): Int {
        mEmptyView.hideImageContainer()
        // 全屏显示
        val params = mEmptyView.tvError.layoutParams as RelativeLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        mEmptyView.tvError.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        mEmptyView.tvError.setPadding(0, resources.getDimensionPixelOffset(R.dimen.qa_detail_dynamic_emptyview_padding_top), 0, 0)
        return 0
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        // Despite its name, this is the parent fragment; the page switch happens only when that
        // parent is a GoodsDetailContainerFragment.
        val context = parentFragment
        val currentDynamic = mListDatas[position]
        // Example: with sourceId 42, a new entry whose commodity id is 42 switches the container
        // to page 1. An entry with no commodity or another id, or a sourceId of 0, leaves the page
        // unchanged.
        if (sourceId > 0) {
            if (currentDynamic.commodity != null) {
                val topic = currentDynamic.commodity
                if (topic!!.id == sourceId && context is GoodsDetailContainerFragment) {
                    context.switchToPage(1)
                }
            }

        }
    }

    override fun onNetResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // Checked after super has merged the data into mListDatas. An empty result gets a white
        // background behind the empty message; a non-empty one gets bgColor.
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)

    }

    override fun onCacheResponseSuccess(data: List<DynamicDetailBean>?, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        // Applies the same colouring to cached data, which may arrive as null.
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }

    override fun onRefresh() {
        // Requests the first page with the default max id and load-more set to false, through the
        // presenter cast to the dynamic contract.
        if (mPresenter != null) {
            (mPresenter as DynamicContract.Presenter).requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
