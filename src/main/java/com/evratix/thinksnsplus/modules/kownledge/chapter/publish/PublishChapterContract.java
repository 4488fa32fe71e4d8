/*
 * Contract between the chapter create or edit screen and its presenter. The view supplies the
 * chapter being edited and the id of its knowledge. The presenter exposes sendChapter for the
 * entered text. sendChapterSuccess is the view's callback for a finished send, and it carries
 * whether the send was a publish and the resulting chapter.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;

/**
 * 创建或编辑章节
 */
public interface PublishChapterContract {

    interface View extends IBaseView<Presenter> {

        void showWithdrawalsInstructionsPop();

        void sendChapterSuccess(Boolean isPublish, ChapterBean chapterBean);

        /**
         * @return 正在编辑的章节，创建时为 null
         */
        ChapterBean getChapterBean();

        Long getKownledgeId();
    }

    interface Presenter extends IBasePresenter {

        /**
         * @param put {@link PublishChapterFragment#PUBLISH_NOW} 发布，{@link PublishChapterFragment#SAVE_AS_DRAFT} 存为草稿
         */
        void sendChapter(String subTitle, String chapterContent, String isPayContent, Boolean put);
    }
}
