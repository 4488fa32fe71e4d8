// Stand-in for the Easemob IM SDK (com.hyphenate), a chat service: told of the messages that
// reach this device.
package com.hyphenate.chat;

import java.util.List;

public interface EMMessageListener {
    /**
     * The SDK's listener also has callbacks for command messages, read receipts and delivery
     * receipts, which this stub does not have.
     */
    void onMessageReceived(List<EMMessage> messages);
}
