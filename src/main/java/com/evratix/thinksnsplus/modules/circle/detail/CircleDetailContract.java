/*
 * Defines the circle detail view and presenter on top of the dynamic-list contract. The view
 * exposes the circle id and the loaded circle, and takes updates for header counts, posting
 * permission and join or exit results. The presenter adds reward lists, the permission query,
 * sharing, joining and exiting.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.graphics.Bitmap;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.RewardLogBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;

import java.util.List;

public interface CircleDetailContract {

    interface View extends DynamicContract.View<Presenter> {
        Long getCircleId();

        CircleListBean getCurrentCircle();

        void updateCurrentCircle(CircleListBean circle);

        /**
         * In CircleDetailFragment this also relabels the join button from the current circle, so a
         * circle must already be set.
         */
        void updateCount(int feedsCount, int followersCount);

        /**
         * 圈子已不存在
         */
        void topicHasBeDeleted();

        void updateRewardLogs(List<RewardLogBean> logs);

        void updateRewardRank(List<RewardLogBean> ranks);

        void updatePubPermission(boolean canPub);

        /**
         * Called once a join succeeds; the fragment then redraws the header and checks permission
         * again.
         */
        void handleCircleFollowStateSuccess();

        void exitCircleSuccess();

        /**
         * 加入付费圈子时金币不足
         */
        void showGoldNotEnouphPop(String goldName, String mineCoinsActivity, String rechargeActivity);

        void showBottomView(boolean show);

        /**
         * 管理员把动态移到某个分类
         */
        void initPutCategoryPopWindwow(DynamicDetailBean dynamic);
    }

    interface Presenter extends DynamicContract.Presenter, IBaseTouristPresenter {
        void getRewardLogList(Long feedId, Integer type, Integer pageSize);

        void getRewardRankList(Long feedId, Integer type, Integer pageSize);

        void getPubPermission(Long id);

        void shareCircle(CircleListBean circle, Bitmap circleShareThumbnail, Bitmap qrBitmap);

        /**
         * isExitCircle false means join; the fragment passes false when the user is not yet
         * following and calls exitCircle otherwise.
         */
        void handleCircleFollowState(Long circleId, boolean isExitCircle);

        void exitCircle();
    }
}
