/*
 * Shows one conversation as a list of text messages and sends typed text through the presenter.
 * The arguments bundle decides which chat opens. If the bundle carries a shared goods, circle or
 * activity card, a letter or a location, one summary message is sent at once. The bundle is kept
 * in mExtras for the info button and for reopening after the info screen reports a change.
 * showMessages replaces the whole list, and showChatTitle sets the title and, in a single chat,
 * the name shown on received messages.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.em.bean.TSEMFeatures;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity;
import com.hyphenate.chat.EMMessage;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends TSFragment<ChatContract.Presenter> implements ChatContract.View {

    /**
     * Backing list shared with the adapter. showMessages refills it in place, so the adapter keeps
     * the same reference.
     */
    private final List<EMMessage> mMessages = new ArrayList<>();
    private RecyclerView mRvChat;
    private EditText mEtInput;
    private Bundle mExtras;
    /**
     * 单聊对方的名字，收到的消息上显示
     */
    private String mOtherName;

    public static ChatFragment newInstance(Bundle extras) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.chat_info);
    }

    @Override
    protected void setRightClick() {
        ChatInfoActivity.startChatInfoActivity(this, mExtras.getString("userId"), mExtras.getInt("chatType", 1));
    }

    @Override
    protected void initView(View rootView) {
        mRvChat = rootView.findViewById(R.id.rv_chat);
        mEtInput = rootView.findViewById(R.id.et_chat_input);
        mRvChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvChat.setAdapter(new CommonAdapter<EMMessage>(getActivity(), R.layout.item_chat_message, mMessages) {
            @Override
            protected void convert(ViewHolder holder, EMMessage message, int position) {
                // Received messages sit at the start and show the sender's name; sent messages sit
                // at the end with the name hidden.
                boolean received = message.direct() == EMMessage.Direct.RECEIVE;
                ((LinearLayout) holder.getConvertView()).setGravity(received ? Gravity.START : Gravity.END);
                // Falls back to the sender id until a single-chat name is known. In group chats
                // mOtherName stays null, so each message shows its own sender.
                holder.setText(R.id.tv_chat_name, TextUtils.isEmpty(mOtherName) ? message.getFrom() : mOtherName);
                holder.setVisible(R.id.tv_chat_name, received ? View.VISIBLE : View.GONE);
                holder.setText(R.id.tv_chat_content, message.getBody().getMessage());
            }
        });
        rootView.findViewById(R.id.tv_chat_send).setOnClickListener(v -> {
            mPresenter.sendMessage(mEtInput.getText().toString());
            // The input is cleared even when the text is blank and the presenter sends nothing.
            mEtInput.setText("");
        });
    }

    @Override
    protected void initData() {
        mExtras = getArguments();
        openChat(mExtras);
    }

    public void onNewIntent(Bundle extras) {
        // Replaces the kept bundle, so the info button and a later reopen use the new chat.
        mExtras = extras;
        openChat(extras);
    }

    /**
     * 带着分享的内容进来时，把它作为一条消息发出
     */
    private void openChat(Bundle extras) {
        mPresenter.openChat(extras.getString("userId"), extras.getInt("chatType", 1));
        TSEMFeatures features = extras.getParcelable("extral_custom_feauters");
        Letter letter = extras.getParcelable("letter");
        // Only the first matching source is sent: a feature card wins over a letter, and a letter
        // wins over a location.
        if (features != null) {
            // "send_goods" picks the goods label and "send_circle" the circle label. Any other
            // type, including null, gets the activity label.
            int label = "send_goods".equals(features.getType()) ? R.string.chat_goods
                    : "send_circle".equals(features.getType()) ? R.string.chat_circle : R.string.chat_activity;
            mPresenter.sendMessage(getString(R.string.chat_card, getString(label), features.getTitle()));
        } else if (letter != null) {
            mPresenter.sendMessage(getString(R.string.chat_card, getString(R.string.chat_letter), letter.getName() + "：" + letter.getContent()));
        } else if ("location".equals(extras.getString("message_type"))) {
            mPresenter.sendMessage(getString(R.string.chat_card, getString(R.string.chat_location), extras.getString("address")));
        }
    }

    /**
     * 聊天信息页清空或删除了会话
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Reopening reloads the messages from the chat service, so a cleared or deleted
            // conversation shows its current state.
            mPresenter.openChat(mExtras.getString("userId"), mExtras.getInt("chatType", 1));
        }
    }

    @Override
    public void showMessages(List<EMMessage> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        mRvChat.getAdapter().notifyDataSetChanged();
        // Scrolls to the newest message, which is the last one in the list.
        mRvChat.scrollToPosition(mMessages.size() - 1);
    }

    @Override
    public void showChatTitle(String title) {
        setCenterText(title);
        // Only a single chat (type 1, also the default) keeps the title as the name for received
        // messages. The list is then redrawn so existing items pick up the name.
        mOtherName = mExtras.getInt("chatType", 1) == 1 ? title : null;
        mRvChat.getAdapter().notifyDataSetChanged();
    }
}
