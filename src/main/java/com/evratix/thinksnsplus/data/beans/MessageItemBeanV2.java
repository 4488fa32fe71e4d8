/*
 * Pairs one Hyphenate chat conversation with the other party's user info for a message list row;
 * both are fixed in the constructor, with getters only.
 */
package com.evratix.thinksnsplus.data.beans;

import com.hyphenate.chat.EMConversation;

/**
 * 消息列表中的一个会话及对方用户
 */
public class MessageItemBeanV2 {

    private EMConversation conversation;
    private UserInfoBean userInfo;

    public MessageItemBeanV2(EMConversation conversation, UserInfoBean userInfo) {
        this.conversation = conversation;
        this.userInfo = userInfo;
    }

    public EMConversation getConversation() { return conversation; }

    public UserInfoBean getUserInfo() { return userInfo; }
}
