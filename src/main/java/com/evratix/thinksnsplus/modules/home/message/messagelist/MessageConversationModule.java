/*
 * Dagger module that keeps the view given at construction and provides it, so the presenter's
 * constructor receives this view.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageConversationModule {
    private final MessageConversationContract.View mView;

    public MessageConversationModule(MessageConversationContract.View view) {
        mView = view;
    }

    @Provides
    MessageConversationContract.View provideView() {
        return mView;
    }
}
