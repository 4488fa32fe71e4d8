/*
 * Hosts the notification list fragment for the type from getNotificationType and injects its
 * presenter, with that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 收到的评论
 */
public class MessageCommentActivity extends TSActivity<MessageCommentPresenter, MessageCommentFragment> {

    @Override
    protected MessageCommentFragment getFragment() {
        return MessageCommentFragment.newInstance(getNotificationType());
    }

    @Override
    protected void componentInject() {
        // view rejects null, so mContanierFragment must already be set when this runs.
        DaggerMessageCommentComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .view(mContanierFragment)
                .build()
                .inject(this);
    }

    /**
     * Protected, so a subclass can show another notification type through the same screen.
     */
    protected String getNotificationType() {
        return MessageCommentFragment.TYPE_COMMENT;
    }
}
