/*
 * Pairs the chat screen's view and presenter. The presenter opens a conversation by id and type
 * and sends text; it pushes the whole message list and a title back to the view.
 */
package com.evratix.thinksnsplus.modules.chat;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface ChatContract {

    interface View extends IBaseView<Presenter> {
        void showMessages(List<EMMessage> messages);

        void showChatTitle(String title);
    }

    interface Presenter extends IBasePresenter {
        /**
         * @param chatType 1 单聊，2 群聊
         */
        void openChat(String userId, int chatType);

        void sendMessage(String text);
    }
}
