/*
 * Contract for chapter detail. The view supplies the context: the knowledge id, the current
 * chapter, the query status and whether the user is the author. The presenter handles editing,
 * deletion, publishing, orders and sharing.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;

/**
 * 章节详情
 */
public interface ChapterDetailContract {

    interface View extends IBaseView<Presenter> {

        long getKownledgeId();

        /**
         * The chapter currently shown.
         */
        ChapterBean getChapterBean();

        /**
         * @return 1 只看已发布的章节，null 看全部
         */
        Integer setQueryChapterStatus();

        /**
         * @param kownledgeOrderBean 自己买这个知识的订单，没有时为 null
         */
        void getKownledgeOrderSuccess(KownledgeOrderBean kownledgeOrderBean);

        /**
         * Tells whether the current user is the author of this knowledge.
         */
        boolean isAuthor();

        String getWithExtras();

        /**
         * Replaces the shown chapter with the given data.
         */
        void updateCurrentChapterData(ChapterBean chapterBean);

        /**
         * Called when the shown chapter has been deleted.
         */
        void chapterHasBeDeleted();

        /**
         * Reports a failed request, passing its throwable.
         */
        void onResponseError(Throwable throwable);
    }

    interface Presenter extends IBasePresenter {

        void updateCurrentChapter(ChapterBean data);

        /**
         * Deletes the given chapter; the mallAdmin flag is passed through with the request.
         */
        void deleteChapter(ChapterBean chapterBean, boolean mallAdmin);

        void publishChapter(ChapterBean chapterBean);

        /**
         * Looks up the current user's order for this chapter's knowledge; the result arrives
         * through getKownledgeOrderSuccess.
         */
        void getKownOrder(ChapterBean chapterBean);

        /**
         * 记下读到的章节
         */
        void updOrderChapterRead(KownledgeOrderBean kownledgeOrderBean);

        void share(ChapterBean chapterBean);

        String getGoldName();

        /**
         * Takes a long score and returns a long.
         */
        long currency2Fen(long score);
    }
}
