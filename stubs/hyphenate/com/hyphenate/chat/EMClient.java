// Stand-in for the Easemob IM SDK (com.hyphenate), a chat service: the client of this device,
// signed in as the app's user, with its chat manager.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
