// Stand-in for the Easemob IM SDK (com.hyphenate), a chat service: a chat message, with its time
// and the kinds of chat it can belong to.
package com.hyphenate.chat;

public class EMMessage {
    private long msgTime;

    public long getMsgTime() {
        return msgTime;
    }

    public enum ChatType {
        Chat, GroupChat
    }
}
