/*
 * Message page with entries to received comments and rewards at the top and a conversation list
 * below. initView builds and injects the Dagger component with this fragment as the view, then
 * runs the base setup and attaches the entry listeners. The whole list is reloaded on every
 * resume. A swipe item's left action opens the chat, and its right action deletes the conversation
 * through the presenter. Both entry screens open only when the presenter's tourist check lets
 * them.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentActivity;
import com.evratix.thinksnsplus.modules.home.message.messagereward.MessageRewardActivity;

/**
 * 消息页：收到的评论与打赏入口，其下为会话列表
 */
public class MessageConversationFragment extends BaseMessageConversationFragment<MessageConversationContract.Presenter<MessageItemBeanV2>, MessageItemBeanV2>
        implements MessageConversationContract.View, MessageAdapterV2.OnSwipeItemClickListener {

    public static MessageConversationFragment newInstance() {
        return new MessageConversationFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.message);
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {
        // Injection comes before super.initView and before the listeners that call mPresenter are
        // attached.
        DaggerMessageConversationComponent.builder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(new MessageConversationModule(this))
                .build()
                .inject(this);
        super.initView(rootView);
        rootView.findViewById(R.id.tv_message_comment).setOnClickListener(v -> open(MessageCommentActivity.class));
        rootView.findViewById(R.id.tv_message_reward).setOnClickListener(v -> open(MessageRewardActivity.class));
    }

    /**
     * 从聊天回来时会话已变
     */
    @Override
    public void onResume() {
        super.onResume();
        // isLoadMore is false, so each resume replaces the list; the presenter ignores maxId.
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        MessageAdapterV2 adapter = new MessageAdapterV2(getActivity(), mListDatas);
        adapter.setOnSwipeItemClickListener(this);
        return adapter;
    }

    @Override
    public void onLeftClick(int position) {
        // The position indexes mListDatas directly, so it must match the adapter's current data.
        ChatActivity.startChat(mActivity, mListDatas.get(position).getConversation().conversationId(), 1);
    }

    @Override
    public void onRightClick(int position) {
        // The presenter removes the item from the shared list and refreshes the view itself.
        mPresenter.deleteConversation(position);
    }

    private void open(Class<?> screen) {
        // A true result from the tourist check blocks opening the screen.
        if (!mPresenter.handleTouristControl()) {
            startActivity(new Intent(mActivity, screen));
        }
    }
}
