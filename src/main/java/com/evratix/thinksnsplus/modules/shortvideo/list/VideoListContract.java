/*
 * Contract between the short video list screen and its presenter, built on the dynamic list
 * contract. The view supplies paging and filter inputs and the current item, and takes follow and
 * bottom-bar updates. The presenter adds share-window state, follow handling, list updates and
 * share callbacks.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;

/**
 * 短视频列表：一屏一条视频
 */
public interface VideoListContract {

    interface View extends DynamicContract.View<Presenter> {

        /**
         * 打开列表时的那条动态，列表有数据后为正在看的一条
         */
        DynamicDetailBean getCurrentDynamic();

        Long getMaxId();

        int getQATopicId();

        boolean onlyVideo();

        String getKeyWord();

        Long getRecommendedAt();

        void showBottomView(boolean isShow);

        void initPutCategoryPopWindwow(DynamicDetailBean dynamicBean);

        void updateUserFollowState(UserInfoBean userInfoBean);
    }

    interface Presenter extends DynamicContract.Presenter, OnShareCallbackListener {

        boolean isShareWindowShowing();

        void handleUserFollowState(UserInfoBean userInfoBean);

        void handleCatFollowState(Long pinnedId, boolean hasFollowed);

        void updateList();
    }
}
