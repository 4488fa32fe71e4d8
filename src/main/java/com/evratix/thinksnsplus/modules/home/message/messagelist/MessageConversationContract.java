/*
 * Pairs the conversation list view with its presenter. The presenter is generic over the item type
 * and adds two things to the list presenter: deleting by list position and a tourist check.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;

/**
 * 会话列表：聊天服务里的会话及对方用户，按最后一条消息的时间排序
 */
public interface MessageConversationContract {

    interface View extends ITSListView<MessageItemBeanV2, Presenter<MessageItemBeanV2>> {
    }

    interface Presenter<T extends MessageItemBeanV2> extends ITSListPresenter<T> {
        /**
         * 删除列表中这个位置的会话
         */
        void deleteConversation(int position);

        /**
         * A true result means the caller must stop, as open() in the conversation fragment does.
         */
        boolean handleTouristControl();
    }
}
