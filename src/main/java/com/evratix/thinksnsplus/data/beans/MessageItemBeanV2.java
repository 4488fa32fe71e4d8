package com.evratix.thinksnsplus.data.beans;

import com.hyphenate.chat.EMConversation;

/**
 * 消息列表中的一个会话
 */
public class MessageItemBeanV2 {

    private EMConversation conversation;

    public EMConversation getConversation() { return conversation; }
}
