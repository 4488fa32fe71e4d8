/*
 * Shows the answer list inside a Q&A detail page and reports list changes to the enclosing
 * QADetailContainerFragment. The type string sets the mode: the two detail types ("qa_detail_new",
 * "qa_detial_hot") allow adoption, turn off pull refresh and keep the parent's empty view. After a
 * delete or a new post whose qaBean id equals sourceId, the container's counts are updated.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import android.os.Bundle
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment

/**
 * Describe:问答详情，回答界面
 */
class QADynamicFragment : GoodsCommentDynamicFragment(), QADetailContainerFragment.RefreshListener {

    /**
     * True for any type other than the two detail types, so "qa_detail_new" gives false.
     */
    override fun isNormalQaDetail(): Boolean {
        return dynamicType != "qa_detail_new" && dynamicType != "qa_detial_hot"
    }

    /**
     * Adoption is offered only in detail mode, for an item not yet adopted, whose question was
     * written by the logged-in user and has no adopted answer yet.
     */
    override fun isAdoptable(bean: DynamicDetailBean?): Boolean {
        return ! isNormalQaDetail()
                && bean != null
                && ! bean.adoption
                && null != bean.qaBean // 自己 = 当前登录用户id
                && bean.qaBean.author_id ==  AppApplication.getMyUserId().toInt() // 没有被采纳过
                && ! bean.qaBean.adoption
    }

    override fun detailPageFrom(): String {
        return "from_qa_detial"
    }

    override fun doDeleteDynamic(dynamicBean: DynamicDetailBean?, deletePosition: Int) {
        // The item is read before the parent deletion takes it out of mListDatas.
        val deleteDynamicBean = mListDatas[deletePosition]
        super.doDeleteDynamic(dynamicBean, deletePosition)
        val parentFragment = parentFragment

        // 问答详情中的评论列表
        if (sourceId > 0
                && deleteDynamicBean.qaBean != null
                && deleteDynamicBean.qaBean.id.toLong() == sourceId
                && parentFragment is QADetailContainerFragment) {
            // 更新评论列表数量
            parentFragment.updateDeleteDynamicCount()
        }
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        // 快速重复点击时不处理
        if (UIUtils.isFastClick()) {
            return
        }

        val parentFragment = parentFragment

        val sendDynamicData = mListDatas[position]
        // 问答详情中的评论列表
        if (sourceId > 0
                && sendDynamicData.qaBean != null
                && sendDynamicData.qaBean.id.toLong() == sourceId
                && parentFragment is QADetailContainerFragment) {

            // 切换到评论列表
            parentFragment.setPagerSelection(1)
            // 更新评论列表数量
            parentFragment.updateNewDynamicCount()
        }
    }

    override fun setEmptView(): Int {
        // Detail types keep the parent's empty view; every other type shows the default nothing
        // image.
        return if (! isNormalQaDetail()) {
            super.setEmptView()
        } else {
            R.mipmap.img_default_nothing
        }
    }

    companion object {
        fun newInstance(qaId: Long = 0L, dynamicType: String,
                l: DynamicFragment.OnCommentClickListener):
                QADynamicFragment {
            val qaDynamicFragment = QADynamicFragment()
            qaDynamicFragment.setOnCommentClickListener(l)
            val bundle = Bundle()
            bundle.putString("dynamic_type", dynamicType)
            bundle.putLong("bundle_application_source_id", qaId)
            qaDynamicFragment.arguments = bundle
            return qaDynamicFragment

        }
    }


    /**
     * Same test as isNormalQaDetail, so the two detail types cannot pull to refresh.
     */
    override fun isRefreshEnable(): Boolean {
        // 问答详情做评论单独处理
        return dynamicType != "qa_detail_new" && dynamicType != "qa_detial_hot"
    }

    override fun onRefresh() {
        // Reloads from the first page; when there is no presenter yet, nothing happens.
        if (mPresenter != null)
            mPresenter.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
    }
}
