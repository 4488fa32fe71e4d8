package com.evratix.thinksnsplus.data.beans;

import com.hyphenate.chat.EMConversation;

/**
 * 消息列表中的一个会话
 */
public class MessageItemBeanV2 {

    private EMConversation conversation;
    /** 单聊的对方 */
    private UserInfoBean userInfo;

    public MessageItemBeanV2(EMConversation conversation) {
        this.conversation = conversation;
    }

    public EMConversation getConversation() { return conversation; }
    public UserInfoBean getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfoBean userInfo) { this.userInfo = userInfo; }
}
