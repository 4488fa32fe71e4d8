package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import com.evratix.thinksnsplus.data.source.local.DataSource2;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationTimeSort;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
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
     * 聊天服务里有消息的会话，最近的在前；单聊附上对方的用户信息
     */
    public Observable<List<MessageItemBeanV2>> getConversationList() {
        List<MessageItemBeanV2> items = new ArrayList<>();
        List<String> userIds = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                items.add(new MessageItemBeanV2(conversation));
                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    userIds.add(conversation.conversationId());
                }
            }
        }
        Collections.sort(items, new MessageConversationTimeSort());
        if (userIds.isEmpty()) {
            return Observable.just(items);
        }
        return mServiceManager.getUserClient().getUserInfo(TextUtils.join(",", userIds))
                .map(users -> {
                    for (MessageItemBeanV2 item : items) {
                        for (UserInfoBean user : users) {
                            if (item.getConversation().conversationId().equals(String.valueOf(user.getUser_id()))) {
                                item.setUserInfo(user);
                            }
                        }
                    }
                    return items;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
