/*
 * Lists conversations through the message conversation presenter, refreshed on entry and without
 * paging. Each row shows the user's avatar and name, or the conversation id when no user is
 * attached. A tap opens a single chat with that id, carrying the letter from the arguments, then
 * closes the picker.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ChooseFriendFragment extends TSListFragment<MessageConversationContract.Presenter<MessageItemBeanV2>, MessageItemBeanV2>
        implements MessageConversationContract.View {

    /**
     * Key shared with the extra set by ChooseFriendActivity, and read back when a row is tapped.
     */
    static final String BUNDLE_LETTER = "letter";

    public static ChooseFriendFragment newInstance(Bundle bundle) {
        ChooseFriendFragment fragment = new ChooseFriendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.chat_choose_friend);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<MessageItemBeanV2>(getActivity(), R.layout.item_choose_friend, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, MessageItemBeanV2 item, int position) {
                // The conversation id serves both as the fallback label and as the chat to open.
                String id = item.getConversation().conversationId();
                if (item.getUserInfo() != null) {
                    ImageUtils.loadCircleUserHeadPic(item.getUserInfo(), holder.getView(R.id.iv_headpic));
                }
                holder.setText(R.id.tv_name, item.getUserInfo() == null ? id : item.getUserInfo().getName());
                holder.getConvertView().setOnClickListener(v -> {
                    // Type 1 always opens a single chat. The picker then finishes, so it does not
                    // stay behind the chat.
                    ChatActivity.startLetterChat(mActivity, id, 1, getArguments().getParcelable(BUNDLE_LETTER));
                    mActivity.finish();
                });
            }
        };
    }
}
