/*
 * Reuses the comment notification screen, overriding only the notification type with "reward".
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentActivity;

/**
 * 收到的打赏
 */
public class MessageRewardActivity extends MessageCommentActivity {

    @Override
    protected String getNotificationType() {
        return "reward";
    }
}
