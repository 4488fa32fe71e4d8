/*
 * Shows a list of received notifications of a single type, either comments or rewards. The type is
 * stored in the fragment arguments, and the presenter reads it back through getNotificationType to
 * choose what to fetch. getMaxId hands the id of the last loaded item back as the paging cursor.
 * The adapter binds each notification's sender avatar and name, its content and a friendly form of
 * its creation time.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 收到的评论或打赏，新的在前
 */
public class MessageCommentFragment extends TSListFragment<MessageCommentContract.Presenter, TSPNotificationBean>
        implements MessageCommentContract.View {

    public static final String TYPE_COMMENT = "comment";
    private static final String BUNDLE_TYPE = "bundle_type";

    /**
     * The type must arrive through this method, because getNotificationType reads it from the
     * arguments and would hit null arguments otherwise.
     */
    public static MessageCommentFragment newInstance(String type) {
        MessageCommentFragment fragment = new MessageCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getNotificationType() {
        return getArguments().getString(BUNDLE_TYPE);
    }

    @Override
    protected String setCenterTitle() {
        // Any type other than "comment", including null, gets the reward title.
        return getString(TYPE_COMMENT.equals(getNotificationType()) ? R.string.message_comment : R.string.message_reward);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected Long getMaxId(List<TSPNotificationBean> data) {
        // Uses the id of the last, oldest item as the cursor for the next page, so an empty list
        // here would throw IndexOutOfBoundsException.
        return data.get(data.size() - 1).getId();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<TSPNotificationBean>(getActivity(), R.layout.item_message_notification, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, TSPNotificationBean notification, int position) {
                // The sender is dereferenced directly for its name, so every notification needs a
                // non-null sender.
                ImageUtils.loadCircleUserHeadPic(notification.getSender(), holder.getView(R.id.iv_headpic));
                holder.setText(R.id.tv_name, notification.getSender().getName());
                holder.setText(R.id.tv_content, notification.getContent());
                holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(notification.getCreated_at()));
            }
        };
    }
}
