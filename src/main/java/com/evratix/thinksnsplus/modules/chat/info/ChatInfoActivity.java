/*
 * Hosts the chat info screen. It hands its launch extras to the fragment and injects through
 * DaggerChatInfoComponent.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class ChatInfoActivity extends TSActivity<ChatInfoPresenter, ChatInfoFragment> {

    @Override
    protected ChatInfoFragment getFragment() {
        return ChatInfoFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The fragment is passed as the view the presenter reports to.
        DaggerChatInfoComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .chatInfoModule(new ChatInfoModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * 会话有变动时返回 RESULT_OK
     */
    public static void startChatInfoActivity(Fragment fragment, String chatId, int chatType) {
        // The userId and chatType extras are what ChatInfoFragment reads. The caller fragment gets
        // the result for request code 1, and ChatFragment reloads on RESULT_OK.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ChatInfoActivity.class)
                .putExtra("userId", chatId).putExtra("chatType", chatType), 1);
    }
}
