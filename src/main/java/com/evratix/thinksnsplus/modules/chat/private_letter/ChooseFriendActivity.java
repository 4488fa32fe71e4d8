/*
 * Hosts the friend picker that forwards a shared letter. The letter travels in the intent extras
 * to the fragment, and injection reuses the message conversation component with the fragment as
 * its view.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.modules.home.message.messagelist.DaggerMessageConversationComponent;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationModule;

/**
 * 选一个聊过的人，把分享的内容私信给他
 */
public class ChooseFriendActivity extends TSActivity<ChooseFriendPresenter, ChooseFriendFragment> {

    public static void startChooseFriendActivity(Context context, Letter letter) {
        // The cast selects the Parcelable overload of putExtra, so the letter must be Parcelable.
        // The key matches the one the fragment reads.
        context.startActivity(new Intent(context, ChooseFriendActivity.class).putExtra(ChooseFriendFragment.BUNDLE_LETTER, (Parcelable) letter));
    }

    @Override
    protected ChooseFriendFragment getFragment() {
        return ChooseFriendFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerMessageConversationComponent.builder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(new MessageConversationModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
