/*
 * Contract for a paged chapter list of one knowledge. The view supplies the knowledge id and which
 * chapter status to query.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean

interface ChapterListContract {
    interface View : ITSListView<ChapterBean, Presenter> {
        /**
         * Id of the knowledge whose chapters are listed.
         */
        fun getKownledgeId(): Long

        /**
         * 1 只查已发布的章节，null 查全部（作者可见草稿）
         */
        fun setQueryChapterStatus(): Int?
    }

    /**
     * Paging comes from the base list presenter.
     */
    interface Presenter : ITSListPresenter<ChapterBean>
}
