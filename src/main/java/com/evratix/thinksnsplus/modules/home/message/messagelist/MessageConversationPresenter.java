/*
 * Loads every conversation from ChatRepository in one request, sorts them with
 * MessageConversationTimeSort and hands them to the view. There is no cache. Deletion removes the
 * item from the view's own list, deletes that conversation in ChatRepository and asks the view to
 * refresh. chatRepository is set by member injection after construction, so both requests need
 * injection to have finished.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MessageConversationPresenter extends AppBasePresenter<MessageConversationContract.View>
        implements MessageConversationContract.Presenter<MessageItemBeanV2> {

    /**
     * PresenterMembersInjector 注入
     */
    ChatRepository chatRepository;

    @Inject
    public MessageConversationPresenter(MessageConversationContract.View rootView) {
        super(rootView);
    }

    /**
     * 全部会话一次取得，最近有消息的在前
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        addSubscription(chatRepository.getConversationList().subscribe(new BaseSubscriber<List<MessageItemBeanV2>>() {
            @Override
            protected void onSuccess(List<MessageItemBeanV2> data) {
                // Sorts the received list in place; maxId is never used, so each call yields the
                // full list.
                Collections.sort(data, new MessageConversationTimeSort());
                mRootView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
                mRootView.onResponseError(null, isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<MessageItemBeanV2> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void deleteConversation(int position) {
        // The item is removed first so its conversation id can be read from it; an out-of-range
        // position throws before anything is deleted.
        chatRepository.deleteConversation(mRootView.getListDatas().remove(position).getConversation().conversationId());
        mRootView.refreshData();
    }
}
