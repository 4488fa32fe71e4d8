/*
 * Builds a ChatPresenter for Dagger. The presenter is constructed around the ChatContract.View
 * from the view provider, then passed through the members injector to fill its fields. The view
 * reaches the presenter through ChatModule, so the presenter is tied to the fragment captured
 * there.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
    private final MembersInjector<ChatPresenter> membersInjector;

    private final Provider<ChatContract.View> viewProvider;

    public ChatPresenterFactory(MembersInjector<ChatPresenter> membersInjector, Provider<ChatContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChatPresenter get() {
        // Construction precedes field injection, so the presenter's repositories are still unset
        // inside its constructor. A fresh presenter is made on every call.
        return MembersInjectors.injectMembers(membersInjector, new ChatPresenter(viewProvider.get()));
    }

    public static Factory<ChatPresenter> create(MembersInjector<ChatPresenter> membersInjector, Provider<ChatContract.View> viewProvider) {
        return new ChatPresenterFactory(membersInjector, viewProvider);
    }
}
