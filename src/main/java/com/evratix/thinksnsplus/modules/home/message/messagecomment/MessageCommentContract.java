/*
 * Pairs a list view of TSPNotificationBean items with its list presenter; the view also tells
 * which notification type it lists.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;

/**
 * 收到的评论（或打赏）通知
 */
public interface MessageCommentContract {

    interface View extends ITSListView<TSPNotificationBean, Presenter> {
        /**
         * comment 或 reward
         */
        String getNotificationType();
    }

    interface Presenter extends ITSListPresenter<TSPNotificationBean> {
    }
}
