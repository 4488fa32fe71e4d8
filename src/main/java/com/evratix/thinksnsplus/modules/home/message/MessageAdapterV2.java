/*
 * Binds conversations to swipeable rows showing avatar, name, last message, time and unread badge.
 * A swipe item manager tracks which rows are open; convert registers each row with it, and the two
 * click handlers close open rows before or after reporting to the optional
 * OnSwipeItemClickListener.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.content.Context;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.hyphenate.chat.EMMessage;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 会话列表，左滑露出删除
 */
public class MessageAdapterV2 extends CommonAdapter<MessageItemBeanV2> implements SwipeAdapterInterface {

    /**
     * Shared by all rows; it finds each row's swipe layout through getSwipeLayoutResourceId.
     */
    private final SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);
    private OnSwipeItemClickListener mOnSwipeItemClickListener;

    public MessageAdapterV2(Context context, List<MessageItemBeanV2> datas) {
        super(context, R.layout.item_message_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MessageItemBeanV2 messageItemBean, int position) {
        // Binding each row by position lets the manager keep its open or closed state when the
        // view is recycled.
        mItemManger.bind(holder.getConvertView(), position);
        ImageUtils.loadCircleUserHeadPic(messageItemBean.getUserInfo(), holder.getView(R.id.iv_headpic));
        holder.setText(R.id.tv_name, messageItemBean.getUserInfo().getName());
        EMMessage last = messageItemBean.getConversation().getLastMessage();
        // A conversation without messages shows empty content and time instead of failing on null.
        holder.setText(R.id.tv_content, last == null ? "" : last.getBody().getMessage());
        holder.setText(R.id.tv_time, last == null ? "" : TimeUtils.getTimeFriendlyNormal(last.getMsgTime()));
        ((BadgeView) holder.getView(R.id.tv_tip)).setBadgeCount(messageItemBean.getConversation().getUnreadMsgCount());
        holder.setOnClickListener(R.id.rl_left, v -> {
            // While any row is open, a tap on the content only closes rows; the conversation is
            // reported only when all rows are closed.
            if (mItemManger.getOpenItems().isEmpty() && mOnSwipeItemClickListener != null) {
                mOnSwipeItemClickListener.onLeftClick(position);
            }
            mItemManger.closeAllItems();
        });
        holder.setOnClickListener(R.id.tv_right, v -> {
            // Closing before reporting hides the delete button even if the listener then changes
            // the list.
            mItemManger.closeAllItems();
            if (mOnSwipeItemClickListener != null) {
                mOnSwipeItemClickListener.onRightClick(position);
            }
        });
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Must be the id of the swipe layout inside item_message_list.
        return R.id.swipe;
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener onSwipeItemClickListener) {
        mOnSwipeItemClickListener = onSwipeItemClickListener;
    }

    /**
     * 左边内容与右边删除的点击
     */
    public interface OnSwipeItemClickListener {
        void onLeftClick(int position);

        void onRightClick(int position);
    }
}
