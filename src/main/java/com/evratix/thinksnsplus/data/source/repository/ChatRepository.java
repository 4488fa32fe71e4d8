/*
 * Builds the message list from the conversations held by the Hyphenate chat client, pairing each
 * one with the server profile whose user id matches its conversation id. It also deletes
 * conversations from that client. mDataSource is set after construction by
 * ChatRepositoryMembersInjectorFactory.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import com.evratix.thinksnsplus.data.source.local.DataSource2;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    DataSource2 mDataSource;

    @Inject
    public ChatRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * 聊天服务里的所有会话（会话 id 即对方用户 id），带上服务器上的对方用户；取不到的用户不列出
     */
    public Observable<List<MessageItemBeanV2>> getConversationList() {
        // Read synchronously on the calling thread, before subscribeOn takes effect; the values
        // are copied into a new list, so later changes to the client's map don't affect this run.
        List<EMConversation> conversations = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        // With no conversations, no user request is made.
        if (conversations.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        List<String> ids = new ArrayList<>();
        for (EMConversation conversation : conversations) {
            ids.add(conversation.conversationId());
        }
        // A single request covers every partner, with the ids joined by commas.
        return mServiceManager.getUserClient().getUserInfo(TextUtils.join(",", ids))
                .map(users -> {
                    List<MessageItemBeanV2> items = new ArrayList<>();
                    for (EMConversation conversation : conversations) {
                        for (UserInfoBean user : users) {
                            // The numeric user id is compared as decimal text, so user 42 matches
                            // conversation 42; items follow the conversation order.
                            if (String.valueOf(user.getUser_id()).equals(conversation.conversationId())) {
                                items.add(new MessageItemBeanV2(conversation, user));
                            }
                        }
                    }
                    return items;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void deleteConversation(String conversationId) {
        // true also deletes the conversation's stored messages.
        EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
    }
}
