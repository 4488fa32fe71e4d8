/*
 * Fills a MessageConversationPresenter's injected fields after construction. injectMembers goes
 * through injectPresenter, which rejects null and then sets, in order, the application, the
 * injected methods, the base dynamic repository and the chat repository. Each call reads all three
 * providers again. In the component the chat repository provider is not wrapped in DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<MessageConversationPresenter> {
    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> repositoryProvider;

    private final Provider<ChatRepository> chatRepositoryProvider;

    public PresenterMembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider,
            Provider<ChatRepository> chatRepositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    @Override
    public void injectMembers(MessageConversationPresenter instance) {
        injectPresenter(instance);
    }

    public static MembersInjector<MessageConversationPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider,
            Provider<ChatRepository> chatRepositoryProvider) {
        return new PresenterMembersInjector(
                applicationProvider, repositoryProvider, chatRepositoryProvider);
    }

    /**
     * Keep the step order: injectMethods runs after the application is set but before either
     * repository is, so anything it calls sees chatRepository still unset.
     */
    public void injectPresenter(MessageConversationPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterMembersInjector.injectApplication(
                instance, applicationProvider);
        BasePresenterMembersInjector.injectMethods(instance);
        // The base dynamic repository is set through the app-level helper, while chatRepository is
        // assigned directly because it is declared on this presenter.
        AppPresenterInjector.injectBaseDynamicRepository(
                instance, repositoryProvider);
        instance.chatRepository = chatRepositoryProvider.get();
    }

    /**
     * Static helper that sets only chatRepository and does no null check. It is not called from
     * injectPresenter, which assigns the field itself.
     */
    public static void injectRepository(MessageConversationPresenter instance, Provider<ChatRepository> chatRepositoryProvider) {
        instance.chatRepository = chatRepositoryProvider.get();
    }
}
