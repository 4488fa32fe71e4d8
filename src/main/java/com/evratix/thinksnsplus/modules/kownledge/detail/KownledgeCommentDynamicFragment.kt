package com.evratix.thinksnsplus.modules.kownledge.detail

import android.os.Bundle
import android.widget.RelativeLayout
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailContainerFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment

/**
 * Comment feed on a knowledge detail page, built on the goods comment feed. It turns off the
 * knowledge tag, gives its own detail-page origin string and sets an empty-state image. It can
 * move the parent detail container's pager, and the container can refresh it through
 * RefreshListener. newInstance puts the feed type and source id into the arguments.
 */
open class KownledgeCommentDynamicFragment: GoodsCommentDynamicFragment(),KownledgeDetailContainerFragment.RefreshListener {
    override fun isNeedShowKownTag(): Boolean { return false }

    override fun detailPageFrom(): String { return "from_kown_detial" }

    /**
     * After the base handling, the parent pager moves to page 1 only if sourceId is positive, the
     * item's knowledge is not null and its id equals sourceId. For example, sourceId 7 and
     * knowledge.id 7 selects page 1, and any other parent fragment type is left alone.
     */
    override fun showNewDynamic(position:Int,isForward:Boolean) {
        super.showNewDynamic(position, isForward)
        val parentFragment = parentFragment
        val dynamicBean = mListDatas.get(position)
        if (sourceId > 0){
            if (dynamicBean.knowledge != null){
                if (dynamicBean.knowledge.id != null && dynamicBean.knowledge.id == sourceId) {
                    if (parentFragment is KownledgeDetailContainerFragment){
                        parentFragment.setPagerSelection(1)
                    }
                }
            }
        }
    }



    /**
     * Reloads from the first page (DEFAULT_PAGE_MAX_ID, not load-more), and only if a presenter is
     * attached.
     */
    override fun onRefresh() {
        if (mPresenter != null) {
            (mPresenter as DynamicContract.Presenter).requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
        }
    }


    /**
     * Sets a -250dp top margin on the empty-state image container and keeps its other margins.
     * context!! throws if the fragment has no context.
     */
    override fun setEmptView():Int {
        val mContainderViewParmas = mEmptyView.imageContainerView.layoutParams as RelativeLayout.LayoutParams
        mContainderViewParmas.setMargins(mContainderViewParmas.leftMargin, ConvertUtils.dp2px(context!!, -250f), mContainderViewParmas.rightMargin, mContainderViewParmas.bottomMargin)
        return R.mipmap.img_default_nothing
    }

    companion object {
        /**
         * The listener is set directly on the new instance, while the feed type and resourceId go
         * into the arguments bundle.
         */
        fun newInstance(resourceId: Long,listener: DynamicFragment.OnCommentClickListener):KownledgeCommentDynamicFragment {
            val fragment = KownledgeCommentDynamicFragment()
            fragment.setOnCommentClickListener(listener)
            val bundle = Bundle()
            bundle.putString("dynamic_type", "kown_comment")
            bundle.putLong("bundle_application_source_id", resourceId)
            fragment.arguments = bundle
            return fragment

        }
    }
}
