/*
 * Fills in the fields of an already built ChooseFriendPresenter from three providers. create only
 * wraps the providers in a new injector. injectMembers then rejects a null instance and runs four
 * steps in a fixed order: the Application, method injection, the base dynamic repository, then the
 * chat repository. The providers are only stored here and are handed to the helper injectors when
 * injection runs.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.modules.home.message.messagelist.PresenterMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseFriendPresenterInjectorFactory implements MembersInjector<ChooseFriendPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;

    /**
     * The providers are stored as given, with no null checks; a null provider surfaces only when
     * injectMembers passes it on.
     */
    public ChooseFriendPresenterInjectorFactory(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider,
                                                Provider<ChatRepository> chatRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    public static MembersInjector<ChooseFriendPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider,
                                                                Provider<ChatRepository> chatRepositoryProvider) {
        return new ChooseFriendPresenterInjectorFactory(applicationProvider, repositoryProvider, chatRepositoryProvider);
    }

    @Override
    public void injectMembers(ChooseFriendPresenter instance) {
        // Rejects a null instance before any provider is passed to a helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-presenter steps come first, then the app-level dynamic repository, then the chat
        // repository, matching the order the other presenter injectors use.
        BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
        BasePresenterMembersInjector.injectMethods(instance);
        AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
        // The chat repository is set through the message-list package's injector, the package of
        // the superclass MessageConversationPresenter.
        PresenterMembersInjector.injectRepository(instance, chatRepositoryProvider);
    }
}
