/*
 * Turns the activities list into a keyword-driven search list whose rows come only from the
 * network. Nothing loads on entry, from cache or automatically; a refresh starts only when
 * onEditChanged gets a keyword that differs from the stored mKeyWords. After each successful
 * response, the optional ISearchSuceesListener receives that keyword and the first page sets the
 * list background.
 */
package com.evratix.thinksnsplus.modules.activities.search

import android.os.Bundle
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener

open class SearchActivitiesListFragment : ActivitiesListFragment(), ISearchListener {

    private var mISearchSuceesListener: ISearchSuceesListener? = null

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    fun setISearchSuceesListener(l: ISearchSuceesListener) {
        mISearchSuceesListener = l
    }


    /**
     * Passing the keyword already stored does nothing, so submitting the same search twice does
     * not reload the list.
     */
    override fun onEditChanged(text: String?) {
        if (text != mKeyWords) {
            mKeyWords = text
            // refresh right away if the layout is already open, otherwise trigger the refresh animation
            if (mRefreshlayout.state.isOpening) {
                this.onRefresh(mRefreshlayout as RefreshLayout)
            } else {
                mRefreshlayout.autoRefresh()
            }
        }
    }

    override fun isRefreshEnable(): Boolean {
        return true
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return false
    }

    override fun autoLoadInitData(): Boolean {
        return false
    }

    /**
     * The parent handles the data first; only then is the listener notified, with the keyword that
     * onEditChanged stored.
     */
    override fun onNetResponseSuccess(data: List<ActivitiesBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        if (mISearchSuceesListener != null) {
            mISearchSuceesListener!!.onSearchSucees(mKeyWords)
        }
        // Only a first page sets the background: white when the search found nothing, bgColor
        // otherwise; load-more pages leave it as it is.
        if (!isLoadMore) {
            if (data.isEmpty()) {
                mRvList.setBackgroundResource(R.color.white)
            } else {
                mRvList.setBackgroundResource(R.color.bgColor)
            }
        }
    }

    /**
     * Left empty so that no cached rows show before the network result.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
    }

    companion object {

        fun initFragment(): SearchActivitiesListFragment {
            val searchActivitiesListFragment = SearchActivitiesListFragment()
            val bundle = Bundle()
            bundle.putLong("bundle_categores_id", -2L)
            searchActivitiesListFragment.arguments = bundle
            return searchActivitiesListFragment
        }
    }
}
