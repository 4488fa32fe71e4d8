/*
 * Opens a chapter detail screen. The chapter goes in as a Parcelable extra that becomes the
 * fragment's arguments, and Dagger binds that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean

/**
 * 章节详情
 */
class ChapterDetailActivity : TSActivity<ChapterDetailPresenter, ChapterDetailFragment>() {

    override fun getFragment() = ChapterDetailFragment.newInstance(intent.extras)

    /**
     * The container fragment is given to the module, so the presenter is bound to it.
     */
    override fun componentInject() {
        DaggerChapterDetailComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .chapterDetailModule(ChapterDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    companion object {
        /**
         * Lets Java callers use ChapterDetailActivity.start directly.
         */
        @JvmStatic
        fun start(context: Context, chapterBean: ChapterBean) {
            // The fragment reads the chapter back under BUNDLE_CHAPTER_DATA; the cast selects the
            // Parcelable overload.
            context.startActivity(Intent(context, ChapterDetailActivity::class.java)
                    .putExtra(ChapterDetailFragment.BUNDLE_CHAPTER_DATA, chapterBean as Parcelable))
        }
    }
}
