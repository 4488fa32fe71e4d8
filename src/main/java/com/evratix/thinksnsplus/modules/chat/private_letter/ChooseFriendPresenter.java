/*
 * Reuses the conversation-list presenter unchanged: the class adds no members, and its constructor
 * only hands the view up to MessageConversationPresenter.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationPresenter;

/**
 * 最近聊过的人，从中选一个私信
 */
public class ChooseFriendPresenter extends MessageConversationPresenter {

    public ChooseFriendPresenter(MessageConversationContract.View rootView) {
        super(rootView);
    }
}
