/*
 * Shows the posts tied to one activity inside the activity detail screen by reusing the general
 * dynamic list. It turns off that list's status view, centre loading, pull-to-refresh, refresh
 * animation, read-here view and activity tag. The activity id travels in the fragment arguments.
 * When a post with a positive id is shown as new or deleted, the ActivitiesDetailFragment held by
 * the hosting ActivitiesDetailActivity is told.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment

class ActivitiesDynamicFragment : DynamicFragment() {

    companion object {
        /**
         * Sets the comment listener and stores the activity id under "bundle_activity_id"; the id
         * is put into the arguments only here.
         */
        fun newInstance(activityId: Long, l: DynamicFragment.OnCommentClickListener): ActivitiesDynamicFragment {
            return ActivitiesDynamicFragment().apply {
                setOnCommentClickListener(l)
                arguments = Bundle().apply {
                    putLong("bundle_activity_id", activityId)
                }
            }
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

    override fun emptyViewEnableClick(): Boolean {
        return false
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun detailPageFrom(): String {
        return "from_activity_detial"
    }

    override fun setRvListBg() {

    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }


    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun isNeedShowActivityTag(): Boolean {
        return false
    }

    /**
     * Hides the empty view's image container as a side effect, then returns 0.
     */
    override fun setEmptView(): Int {
        mEmptyView.hideImageContainer()
        return 0
    }

    override fun isNeedReadHereView(): Boolean {
        return false
    }

    override fun onNetResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // Checked after the base class has handled the response: white background when the list is
        // empty, bgColor otherwise.
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }

    override fun onCacheResponseSuccess(data: List<DynamicDetailBean>?, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }

    /**
     * The paging cursor comes from mListDatas, not from the data argument. It is the last item's
     * id, or the id of the item before it when the last item has feed_from -2000, and null when
     * the list is empty.
     */
    override fun getMaxId(data: List<DynamicDetailBean>): Long? {
        return if (mListDatas.size > 0) {
            mListDatas[mListDatas.size - 1].let {
                if (it.feed_from == -2000) {
                    mListDatas[mListDatas.size - 2].id
                } else {
                    it.id
                }
            }
        } else null
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        // Adapter positions include header rows, so the header count is subtracted to index
        // mListDatas; for example, position 3 with 1 header reads item 2.
        val dataPostion = position - mHeaderAndFooterWrapper.headersCount
        if (activity is ActivitiesDetailActivity){
            // Only a post with a positive id notifies the detail fragment.
            if ( mListDatas[dataPostion].id!=null && mListDatas[dataPostion].id>0){
                ( (activity as ActivitiesDetailActivity).contanierFragment as ActivitiesDetailFragment).sendDynamicCommentSuccess()
            }

        }
    }

    override fun doDeleteDynamic(dynamicBean: DynamicDetailBean, position: Int) {
        super.doDeleteDynamic(dynamicBean, position)
        if (activity is ActivitiesDetailActivity){
            // As with new posts, only a positive id is reported to the detail fragment.
            if (dynamicBean.id!=null&& dynamicBean.id > 0) {
                ((activity as ActivitiesDetailActivity).contanierFragment as ActivitiesDetailFragment).deleteDynamicCommentSuccess()
            }
        }
    }
}
