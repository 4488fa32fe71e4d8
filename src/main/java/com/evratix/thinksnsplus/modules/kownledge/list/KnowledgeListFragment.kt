/*
 * One page of knowledge cards in a two-column grid. It lists one category, or all categories when
 * the category is null, or the collected ones for TYPE_COLLECT. newInstance stores the category
 * and the type in the arguments, and the getters read them back as the list filters, together with
 * status, keyword, collect flag and user. doSearch stores a keyword and refreshes the list.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * 知识列表：按分类浏览（TYPE_ALL）或我收藏的（TYPE_COLLECT），可按关键字搜索
 */
class KnowledgeListFragment : TSListFragment<KownledgeListContract.Presenter, KownledgeBean>(), KownledgeListContract.View {

    /**
     * Null until doSearch is called, and an empty string after the container cancels a search.
     */
    private var mKeyWords: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each fragment builds its own component, so tabs never share a presenter.
        DaggerKownledgeListPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .kownledgeListPresenterModule(KownledgeListPresenterModule(this))
                .build().inject(this)
    }

    override fun showToolbar() = false

    override fun isNeedRefreshDataWhenComeIn() = true

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRvList.layoutManager = GridLayoutManager(mActivity, 2)
    }

    /**
     * Clicks open the detail of the tapped item.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> = KownledgeListAdapter(mActivity, mListDatas).apply {
        setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Adapter positions count header rows, so the header count is subtracted; with one
                // header, position 3 opens mListDatas[2].
                KownledgeDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
        })
    }

    /**
     * The collected list sends no status, and every other type sends "1".
     */
    override fun getStatus(): String? = if (getType() == TYPE_COLLECT) null else "1"

    override fun getKeyWords() = mKeyWords

    /**
     * Only TYPE_COLLECT sets "collected"; other types keep the base value.
     */
    override fun getCollect(): String? = if (getType() == TYPE_COLLECT) "collected" else super.getCollect()

    override fun getUserId(): Long? = null

    /**
     * Relies on arguments from newInstance, since !! throws if the fragment was created without
     * them.
     */
    override fun getType() = arguments!!.getInt(BUNDLE_TYPE)

    /**
     * Null for the all tab, whose category is null.
     */
    override fun getCurrenCategoryId() = arguments!!.getParcelable<KownCategorysBean>(BUNDLE_CATEGORY)?.id

    override fun doSearch(str: String) {
        // The keyword is stored before the refresh, because the reload reads getKeyWords.
        mKeyWords = str
        onRefresh(mRefreshlayout)
    }

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_COLLECT = 2
        private const val BUNDLE_CATEGORY = "bundle_category"
        private const val BUNDLE_TYPE = "bundle_type"

        fun newInstance(category: KownCategorysBean?, type: Int) = KnowledgeListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_CATEGORY, category)
                putInt(BUNDLE_TYPE, type)
            }
        }
    }
}
