package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean

/**
 * 章节详情
 */
class ChapterDetailActivity : TSActivity<IBasePresenter, Fragment>() {

    override fun getFragment() = Fragment()

    override fun componentInject() {}

    companion object {
        @JvmStatic
        fun start(context: Context, chapterBean: ChapterBean) {
            context.startActivity(Intent(context, ChapterDetailActivity::class.java).putExtra("bundle_chapter_data", chapterBean as Parcelable))
        }
    }
}
