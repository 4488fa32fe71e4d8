// Stand-in for the Easemob IM SDK (com.hyphenate), a chat service: a text message this device
// sends or receives, with its time and its direction (sent or received).
package com.hyphenate.chat;

public class EMMessage {
    private final EMTextMessageBody body;
    private final String to;
    private final long msgTime = System.currentTimeMillis();
    private ChatType chatType = ChatType.Chat;
    private String from;

    private EMMessage(String content, String to) {
        this.body = new EMTextMessageBody(content);
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(content, username);
    }

    static EMMessage createTxtReceiveMessage(String content, String from) {
        EMMessage message = new EMMessage(content, null);
        message.from = from;
        return message;
    }

    /**
     * A sent message gives null here, whereas the SDK sets the signed-in user's name as the
     * sender.
     */
    public String getFrom() {
        return from;
    }

    public Direct direct() {
        return from != null ? Direct.RECEIVE : Direct.SEND;
    }

    public String conversationId() {
        return from != null ? from : to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public enum ChatType {
        Chat, GroupChat
    }

    public enum Direct {
        SEND, RECEIVE
    }
}
