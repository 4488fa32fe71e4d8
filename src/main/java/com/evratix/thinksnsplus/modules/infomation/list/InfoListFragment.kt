/*
 * One page of the news pager. Its type argument decides the query. Dagger injects the presenter
 * when the view is created, and each item opens InfoDetailActivity.
 */
package com.evratix.thinksnsplus.modules.infomation.list

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity
import com.evratix.thinksnsplus.modules.infomation.list.adapter.InfoListItemForVideo
import com.evratix.thinksnsplus.modules.infomation.list.adapter.InfoTextItemDelegate
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

/**
 * 资讯列表：文字与视频两种条目
 */
class InfoListFragment : TSListFragment<InfoListContract.Presenter, InfoBean>(), InfoListContract.View,
        MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Set by the injection in initView.
     */
    @Inject
    lateinit var presenter: InfoListPresenter

    /**
     * Reads the type that newInstance stored.
     */
    override fun getInfoType(): Long = arguments!!.getLong(BUNDLE_INFO_TYPE)

    override fun showToolbar(): Boolean = false

    override fun showToolBarDivider(): Boolean = false

    /**
     * The list loads as soon as the page is shown.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean = true

    /**
     * The adapter renders each news item with one of these two delegates.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> = MultiItemTypeAdapter(context, mListDatas).apply {
        addItemViewDelegate(InfoListItemForVideo(false))
        addItemViewDelegate(InfoTextItemDelegate(false))
        setOnItemClickListener(this@InfoListFragment)
    }

    override fun initView(rootView: View) {
        // Injection runs first, so the injected fields are set by the time super.initView runs.
        DaggerInfoListComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .infoListModule(InfoListModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Adapter positions count the header rows. For example, with one header, position 3 maps
        // to list item 2.
        InfoDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false

    companion object {
        /**
         * These are negative, while the presenter treats only values above 0 as category ids.
         */
        const val INFO_TYPE_RECOMMEND = -1L
        const val INFO_TYPE_COLLECT = -3L
        private const val BUNDLE_INFO_TYPE = "bundle_info_type"

        fun newInstance(type: Long) = InfoListFragment().apply { arguments = Bundle().apply { putLong(BUNDLE_INFO_TYPE, type) } }
    }
}
