/*
 * Numbered chapter list of one knowledge, built from a required KownledgeBean argument. The author
 * also sees drafts and gets an add-chapter footer; other users query only status 1. The list
 * refreshes when the parent container asks, or on the chapter update event.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list

import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.modules.kownledge.chapter.detail.ChapterDetailActivity
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailContainerFragment
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.simple.eventbus.Subscriber

/**
 * 知识的章节目录
 */
class ChapterListFragment : TSListFragment<ChapterListContract.Presenter, ChapterBean>(), ChapterListContract.View,
        KownledgeDetailContainerFragment.RefreshListener {

    /**
     * Set in onCreate; every later method relies on it.
     */
    private lateinit var mKownledgeBean: KownledgeBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the argument is missing. It is read before injection, so the presenter's view
        // calls find it set.
        mKownledgeBean = arguments!!.getParcelable(BUNDLE_KOWNLEDGE)!!
        DaggerChapterListPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .chapterListModule(ChapterListPresenterModule(this))
                .build().inject(this)
    }

    override fun initView(rootView: View) {
        // The base setup runs first, because it creates mRvList and the wrapper used below.
        super.initView(rootView)
        // 作者在目录末尾添加下一章节
        if (mKownledgeBean.author_id == AppApplication.getMyUserId()) {
            // The row is inflated against the list but not attached, because the wrapper adds it
            // as the footer.
            val addSection = mLayoutInflater.inflate(R.layout.item_chapter_add, mRvList, false)
            addSection.setOnClickListener { PublishChapterActivity.start(mActivity, mKownledgeBean.id, null) }
            mHeaderAndFooterWrapper.addFootView(addSection)
        }
    }

    override fun showToolbar() = false

    override fun isNeedRefreshDataWhenComeIn() = true

    override fun useEventBus() = true

    /**
     * Implements the parent's refresh hook by reusing the list's pull-to-refresh path.
     */
    override fun onRefresh() = onRefresh(mRefreshlayout)

    /**
     * 发布或编辑了章节
     */
    @Subscriber(tag = "event_update_chapter_list")
    fun onChapterChanged(chapter: ChapterBean) = onRefresh()

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<ChapterBean>(mActivity, R.layout.item_chapter_list, mListDatas) {
        override fun convert(holder: ViewHolder, chapter: ChapterBean, position: Int) {
            // Numbers are 1-based, so position 0 is shown as chapter 1.
            holder.setText(R.id.tv_chapter_title, getString(R.string.chapter_title_format, position + 1, chapter.title))
            // Only an explicit false marks a draft; a null published value hides the tag.
            holder.setVisible(R.id.tv_chapter_draft, if (chapter.published == false) View.VISIBLE else View.GONE)
            holder.setOnClickListener(R.id.tv_chapter_title) {
                // The parent knowledge is attached before opening the detail, so the detail screen
                // receives it with the chapter.
                chapter.knowledge = mKownledgeBean
                ChapterDetailActivity.start(mActivity, chapter)
            }
        }
    }

    /**
     * Throws if the knowledge has no id.
     */
    override fun getKownledgeId() = mKownledgeBean.id!!

    /**
     * The author gets null, which means every chapter including drafts; anyone else gets 1.
     */
    override fun setQueryChapterStatus() = if (mKownledgeBean.author_id == AppApplication.getMyUserId()) null else 1

    companion object {
        private const val BUNDLE_KOWNLEDGE = "bundle_kownledge"

        fun newInstance(kownledgeBean: KownledgeBean) = ChapterListFragment().apply {
            arguments = Bundle().apply { putParcelable(BUNDLE_KOWNLEDGE, kownledgeBean as Parcelable) }
        }
    }
}
