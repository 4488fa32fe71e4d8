/*
 * Shows details for the chat named in its arguments. chatType decides whether the single-user
 * section or the group section and delete button are shown, and for a single chat the user is
 * loaded and shown. Clicks send clear and delete to the presenter. onChatChanged sets RESULT_OK so
 * the calling chat reloads, then closes the screen on deletion or confirms the clearing.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * 聊天信息：单聊显示对方，群聊显示群；可清空消息、删除群聊
 */
public class ChatInfoFragment extends TSFragment<ChatInfoContract.Presenter> implements ChatInfoContract.View {

    /**
     * None of these views are bound in this class, and initView reads several of them, so they
     * must be bound before it runs.
     */
    UserAvatarView mIvUserPortrait;
    TextView mTvUserName;
    TextView mTvGroupHeader;
    ImageView mIvAddUser;
    LinearLayout mLlSingle;
    RecyclerView mRvMemberList;
    TextView mTvToAllMembers;
    LinearLayout mLlGroup;
    LinearLayout mLlManager;
    TextView mTvClearMessage;
    TextView mTvDeleteGroup;
    ImageView mIvGroupPortrait;
    TextView mTvGroupName;
    SwitchCompat mScBlockMessage;
    View mLlContainer;
    EmptyView mEmptyView;
    RelativeLayout mRlBlockMessage;
    View mVLineFindMember;
    View mIvGropIconArrow;
    View mIvGropNameArrow;

    /**
     * Set by showUser; until then a tap on the portrait does nothing.
     */
    private UserInfoBean mUser;

    public static ChatInfoFragment newInstance(Bundle bundle) {
        ChatInfoFragment fragment = new ChatInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getChatId() {
        return getArguments().getString("userId");
    }

    private boolean isGroup() {
        // A missing chatType counts as a single chat (1), and any other value means a group.
        return getArguments().getInt("chatType", 1) != 1;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_chat_info;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.chat_info);
    }

    @Override
    protected void initView(View rootView) {
        mLlSingle.setVisibility(isGroup() ? View.GONE : View.VISIBLE);
        mLlGroup.setVisibility(isGroup() ? View.VISIBLE : View.GONE);
        mTvDeleteGroup.setVisibility(isGroup() ? View.VISIBLE : View.GONE);
        // The group name shows the raw chat id.
        mTvGroupName.setText(getChatId());
    }

    @Override
    protected void initData() {
        // Group chats load nothing here.
        if (!isGroup()) {
            mPresenter.loadUser(getChatId());
        }
    }

    /**
     * This is not an override. It must be wired to the portrait, clear and delete views for these
     * cases to run.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_portrait:
                if (mUser != null) {
                    PersonalCenterFragment.startToPersonalCenter(mActivity, mUser);
                }
                break;
            case R.id.tv_clear_message:
                mPresenter.clearMessages(getChatId());
                break;
            case R.id.tv_delete_group:
                mPresenter.deleteChat(getChatId());
                break;
            default:
        }
    }

    @Override
    public void showUser(UserInfoBean user) {
        mUser = user;
        ImageUtils.loadCircleUserHeadPic(user, mIvUserPortrait);
        mTvUserName.setText(user.getName());
    }

    @Override
    public void onChatChanged(boolean deleted) {
        // Set before finishing, so the result reaches the chat screen in both cases.
        mActivity.setResult(Activity.RESULT_OK);
        if (deleted) {
            mActivity.finish();
        } else {
            showSnackSuccessMessage(getString(R.string.chat_cleared));
        }
    }
}
