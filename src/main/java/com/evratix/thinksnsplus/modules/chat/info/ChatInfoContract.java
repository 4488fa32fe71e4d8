/*
 * Pairs the chat info view and presenter. The presenter loads a user and can clear or delete a
 * conversation, and reports each change through onChatChanged, with deleted true only for a
 * deletion.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface ChatInfoContract {

    interface View extends IBaseView<Presenter> {
        void showUser(UserInfoBean user);

        /**
         * 会话的消息清空或会话已删除
         */
        void onChatChanged(boolean deleted);
    }

    interface Presenter extends IBasePresenter {
        void loadUser(String userId);

        void clearMessages(String chatId);

        void deleteChat(String chatId);
    }
}
