/*
 * Acts on a conversation for the info screen. It loads a user through the repository, calls the
 * chat service directly for the other actions, and tells the view after each change.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

public class ChatInfoPresenter extends AppBasePresenter<ChatInfoContract.View> implements ChatInfoContract.Presenter {

    ChatInfoRepository mChatInfoRepository;

    public ChatInfoPresenter(ChatInfoContract.View rootView) {
        super(rootView);
    }

    @Override
    public void loadUser(String userId) {
        addSubscription(mChatInfoRepository.getUserInfo(userId).subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean user) {
                mRootView.showUser(user);
            }
        }));
    }

    @Override
    public void clearMessages(String chatId) {
        // Passing false means no conversation is created. A missing conversation is skipped, yet
        // the view is still told it was cleared.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chatId, null, false);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        mRootView.onChatChanged(false);
    }

    @Override
    public void deleteChat(String chatId) {
        // Passing true also removes the stored messages along with the conversation.
        EMClient.getInstance().chatManager().deleteConversation(chatId, true);
        mRootView.onChatChanged(true);
    }
}
