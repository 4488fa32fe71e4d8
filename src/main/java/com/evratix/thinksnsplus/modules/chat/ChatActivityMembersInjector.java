/*
 * Injects a ChatActivity's fields for Dagger. injectMembers rejects a null target, then hands the
 * activity and the ChatPresenter provider to BaseActivityInjector.injectPresenter, so the
 * activity's presenter is whatever that provider yields. create wraps the constructor.
 */
package com.evratix.thinksnsplus.modules.chat;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivityMembersInjector implements MembersInjector<ChatActivity> {
    private final Provider<ChatPresenter> chatPresenterProvider;

    public ChatActivityMembersInjector(Provider<ChatPresenter> chatPresenterProvider) {
        assert chatPresenterProvider != null;
        this.chatPresenterProvider = chatPresenterProvider;
    }

    public static MembersInjector<ChatActivity> create(Provider<ChatPresenter> chatPresenterProvider) {
        return new ChatActivityMembersInjector(chatPresenterProvider);
    }

    @Override
    public void injectMembers(ChatActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectPresenter(instance, chatPresenterProvider);
    }
}
