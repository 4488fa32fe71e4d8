/*
 * Drives one open conversation on the chat service. openChat fetches or creates the conversation
 * and shows its messages; for a single chat it also loads the other user's name as the title. A
 * listener registered in setupListeners and removed in onDestroy redraws the list when an arriving
 * message belongs to the open conversation. sendMessage reads mConversation, so openChat must run
 * first.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.text.TextUtils;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ConversationRepository;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageListener;

/**
 * 一个会话：消息由聊天服务保存，对方的名字从服务器取得；打开时，到达本会话的消息随即显示
 */
public class ChatPresenter extends AppBasePresenter<ChatContract.View> implements ChatContract.Presenter {

    ChatInfoRepository chatInfoRepository;
    ChatDataSource chatDataSource;
    ConversationRepository conversationRepository;
    ActivitiesRepository activitiesRepository;

    /**
     * Set by openChat. It is null before that, which the listener checks.
     */
    private EMConversation mConversation;

    private final EMMessageListener mMessageListener = messages -> {
        for (EMMessage message : messages) {
            // The whole list is shown, so one redraw per batch is enough, and the loop returns at
            // the first match.
            if (mConversation != null && mConversation.conversationId().equals(message.conversationId())) {
                mRootView.showMessages(mConversation.getAllMessages());
                return;
            }
        }
    };

    public ChatPresenter(ChatContract.View rootView) {
        super(rootView);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
    }

    @Override
    public void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        super.onDestroy();
    }

    @Override
    public void openChat(String userId, int chatType) {
        // Passing true creates the conversation locally if none exists, so the result is used
        // without a null check.
        mConversation = EMClient.getInstance().chatManager().getConversation(userId,
                chatType == 1 ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat, true);
        mRootView.showMessages(mConversation.getAllMessages());
        // Group chats keep their default title; only a single chat asks the server for the user.
        if (chatType != 1) {
            return;
        }
        addSubscription(chatInfoRepository.getUserInfo(userId).subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean user) {
                mRootView.showChatTitle(user.getName());
            }
        }));
    }

    @Override
    public void sendMessage(String text) {
        // Text made only of whitespace is not sent. Otherwise the text is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, mConversation.conversationId());
        // The message type follows the conversation type, so a group conversation sends a group
        // message.
        message.setChatType(mConversation.getType() == EMConversation.EMConversationType.Chat ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(message);
        // Redraws from the conversation right after handing the message to the chat service.
        mRootView.showMessages(mConversation.getAllMessages());
    }
}
