package com.evratix.thinksnsplus.modules.chat.private_letter;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;

import java.util.List;

/**
 * 最近聊过的人，从中选一个私信
 */
public class ChooseFriendPresenter extends AppBasePresenter<MessageConversationContract.View>
        implements MessageConversationContract.Presenter<MessageItemBeanV2> {

    ChatRepository mChatRepository;

    public ChooseFriendPresenter(MessageConversationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        addSubscription(mChatRepository.getConversationList().subscribe(new BaseSubscriber<List<MessageItemBeanV2>>() {
            @Override
            protected void onSuccess(List<MessageItemBeanV2> data) {
                mRootView.onNetResponseSuccess(data, isLoadMore);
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
        mChatRepository.deleteConversation(mRootView.getListDatas().remove(position).getConversation().conversationId());
        mRootView.refreshData();
    }
}
