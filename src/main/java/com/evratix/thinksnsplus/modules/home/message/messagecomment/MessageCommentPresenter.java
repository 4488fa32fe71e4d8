/*
 * Fetches notifications of the view's type from MessageRepository and passes maxId through as the
 * paging cursor. Results and errors go back to the view's list callbacks together with the
 * isLoadMore flag. Nothing is cached: a cache request answers with null, and insertOrUpdateData
 * stores nothing.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;

import java.util.List;

import javax.inject.Inject;

public class MessageCommentPresenter extends AppBasePresenter<MessageCommentContract.View> implements MessageCommentContract.Presenter {

    private final MessageRepository mMessageRepository;

    @Inject
    public MessageCommentPresenter(MessageCommentContract.View rootView, MessageRepository messageRepository) {
        super(rootView);
        mMessageRepository = messageRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The type is read from the view on every request, so one presenter always follows the
        // fragment's current arguments.
        addSubscription(mMessageRepository.getNotifications(mRootView.getNotificationType(), maxId)
                .subscribe(new BaseSubscriber<List<TSPNotificationBean>>() {
                    @Override
                    protected void onSuccess(List<TSPNotificationBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure shows its message first and then ends loading with a
                        // null throwable, while an exception ends loading without a snack message.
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
        // Reports no cached data, which matches insertOrUpdateData keeping nothing.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<TSPNotificationBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
