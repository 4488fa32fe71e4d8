/*
 * Contract for the knowledge detail screen. The view exposes its launch extras and receives
 * chapter lists, follow, collection and deletion updates, and the loaded knowledge. The presenter
 * takes a knowledge for loading, following its author, collecting, deleting, publishing, pinning
 * and sharing. It also supplies the gold name and the score conversion used by currency2Fen.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import android.graphics.Bitmap;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

import java.util.ArrayList;

/**
 * 知识详情
 */
public interface KownledgeDetailContanerContract {

    interface View extends IBaseView<Presenter> {

        String getWithExtras();

        void setChapterListData(ArrayList<ChapterBean> chapters);

        void updateFollowState();

        void updateCollection(boolean isLike);

        /**
         * @param isKownledgePurchased 为 true 时建立章节与评论的标签页
         */
        void updateCurrentKownledge(KownledgeBean data, boolean isKownledgePurchased);

        void kownledgeHasBeDeleted();

        /**
         * Unlike updateCurrentKownledge, this takes no purchase flag.
         */
        void updateCurrentKownledgeData(KownledgeBean kownledgeBean);
    }

    interface Presenter extends IBasePresenter {

        void getCurrentKownledgeDetail(KownledgeBean data);

        void handleUserFollowState(UserInfoBean userInfo);

        void doCollect(KownledgeBean kownledgeBean);

        void deleteKownledge(KownledgeBean kownledgeBean, boolean mallAdmin);

        void publishKown(KownledgeBean kownledgeBean);

        void topAllOrCancel(boolean topped, KownledgeBean kownledgeBean);

        void topClassifyOrCancel(boolean categoryTopped, KownledgeBean kownledgeBean);

        void share(KownledgeBean kownledgeBean, Bitmap bitmap);

        String getGoldName();

        long currency2Fen(long score);
    }
}
