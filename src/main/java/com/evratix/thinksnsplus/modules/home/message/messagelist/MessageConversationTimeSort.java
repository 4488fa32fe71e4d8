/*
 * Gives the base time-string sorter the time key of each compared object. The object is cast to
 * MessageItemBeanV2, so any other type throws ClassCastException. The key is the last message's
 * msgTime as a string, or "0" when the conversation has no last message.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.utils.BaseTimeStringSortClass;

public class MessageConversationTimeSort extends BaseTimeStringSortClass {

    @Override
    protected String getData1Time(Object data1) {
        MessageItemBeanV2 data = (MessageItemBeanV2) data1;
        return firstTimeKey(data);
    }

    @Override
    protected String getData2Time(Object data2) {
        MessageItemBeanV2 data = (MessageItemBeanV2) data2;
        return secondTimeKey(data);

    }

    /**
     * Example: a msgTime of 1500 gives "1500". A null getConversation() would throw
     * NullPointerException before the null check on the last message.
     */
    protected String firstTimeKey(MessageItemBeanV2 data) {
        return data.getConversation().getLastMessage() == null ? "0" : data.getConversation().getLastMessage().getMsgTime() + "";
    }

    protected String secondTimeKey(MessageItemBeanV2 data) {
        return data.getConversation().getLastMessage() == null ? "0" : data.getConversation().getLastMessage().getMsgTime() + "";
    }
}
