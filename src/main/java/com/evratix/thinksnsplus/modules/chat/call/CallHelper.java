/*
 * Holds one shared instance. getUnreadCount adds up the unread message counts of every
 * conversation the chat service holds, and gives zero when there are none.
 */
package com.evratix.thinksnsplus.modules.chat.call;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * 聊天服务的助手：未读消息数
 */
public class CallHelper {

    private static final CallHelper INSTANCE = new CallHelper();

    public static CallHelper getInstance() {
        return INSTANCE;
    }

    public int getUnreadCount() {
        int count = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
