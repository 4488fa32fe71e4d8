/*
 * Builds ChooseFriendPresenter instances on demand. Each get takes a view from the view provider,
 * constructs a new presenter with it, and runs the members injector over it before returning it.
 * Nothing is cached, so every call yields a fresh presenter.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseFriendPresenterProviderFactory implements Factory<ChooseFriendPresenter> {
    private final MembersInjector<ChooseFriendPresenter> membersInjector;
    private final Provider<MessageConversationContract.View> viewProvider;

    public ChooseFriendPresenterProviderFactory(MembersInjector<ChooseFriendPresenter> membersInjector,
                                                Provider<MessageConversationContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChooseFriendPresenter get() {
        // MembersInjectors.injectMembers returns the instance it was given, so callers only ever
        // receive a presenter whose fields are already filled.
        return MembersInjectors.injectMembers(membersInjector, new ChooseFriendPresenter(viewProvider.get()));
    }

    public static Factory<ChooseFriendPresenter> create(MembersInjector<ChooseFriendPresenter> membersInjector,
                                                        Provider<MessageConversationContract.View> viewProvider) {
        return new ChooseFriendPresenterProviderFactory(membersInjector, viewProvider);
    }
}
