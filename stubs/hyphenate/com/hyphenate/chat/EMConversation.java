// Stand-in for the Easemob IM SDK (com.hyphenate), a chat service: a conversation and its last
// message.
package com.hyphenate.chat;

public class EMConversation {
    private EMMessage lastMessage;

    public EMMessage getLastMessage() {
        return lastMessage;
    }
}
