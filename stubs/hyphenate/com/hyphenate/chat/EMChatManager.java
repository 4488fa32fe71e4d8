// Stand-in for the Easemob IM SDK (com.hyphenate), a chat service: the conversations of this
// device. What is sent is kept in its conversation; what another user sends reaches it through
// receiveTextMessage, the service's delivery, and is handed to the message listeners.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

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

    /**
     * The deleteMessages flag is ignored here, so the conversation is dropped either way. The SDK
     * uses it to decide whether the stored messages are deleted too.
     */
    public synchronized void deleteConversation(String id, boolean deleteMessages) {
        conversations.remove(id);
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void receiveTextMessage(String from, String content) {
        EMMessage message = EMMessage.createTxtReceiveMessage(content, from);
        getConversation(from, EMConversation.EMConversationType.Chat, true).add(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }
}
