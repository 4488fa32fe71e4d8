// Stand-in for the Easemob IM SDK (com.hyphenate), a chat service: the conversations of this
// device. No service delivers messages here: what is sent is kept in its conversation.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (!conversations.containsKey(id) && createIfNotExists) {
            conversations.put(id, new EMConversation(id, type));
        }
        return conversations.get(id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo(), message.getChatType() == EMMessage.ChatType.Chat
                ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat, true).add(message);
    }

    public synchronized void deleteConversation(String id, boolean deleteMessages) {
        conversations.remove(id);
    }
}
