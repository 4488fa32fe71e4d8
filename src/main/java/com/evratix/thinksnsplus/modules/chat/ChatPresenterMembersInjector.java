/*
 * Fills a ChatPresenter's injectable fields after construction. injectMembers first runs the
 * shared base helpers: it sets the Application, runs the base method injection, and sets the
 * dynamic repository. It then sets the four chat-specific data fields, querying each provider
 * once. The static injectX helpers set one field each from a given provider, matching the
 * assignments in injectMembers.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ConversationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenterMembersInjector implements MembersInjector<ChatPresenter> {
    private final Provider<Application> application;

    private final Provider<BaseDynamicRepository> baseDynamicRepository;

    /**
     * Supplies the presenter's chatDataSource field.
     */
    private final Provider<ChatDataSource> chatDataSource;

    /**
     * Supplies the presenter's chatInfoRepository field.
     */
    private final Provider<ChatInfoRepository> chatRepository;

    /**
     * Supplies the presenter's conversationRepository field.
     */
    private final Provider<ConversationRepository> conversationRepository;

    /**
     * Despite its name, this provider supplies the presenter's activitiesRepository field.
     */
    private final Provider<ActivitiesRepository> groupRepository;

    public ChatPresenterMembersInjector(
            Provider<Application> application,
            Provider<BaseDynamicRepository> baseDynamicRepository,
            Provider<ChatDataSource> chatDataSource,
            Provider<ChatInfoRepository> chatRepository,
            Provider<ConversationRepository> conversationRepository,
            Provider<ActivitiesRepository> groupRepository) {
        assert application != null;
        this.application = application;
        assert baseDynamicRepository != null;
        this.baseDynamicRepository = baseDynamicRepository;
        assert chatDataSource != null;
        this.chatDataSource = chatDataSource;
        assert chatRepository != null;
        this.chatRepository = chatRepository;
        assert conversationRepository != null;
        this.conversationRepository = conversationRepository;
        assert groupRepository != null;
        this.groupRepository = groupRepository;
    }

    public static MembersInjector<ChatPresenter> create(
            Provider<Application> application,
            Provider<BaseDynamicRepository> baseDynamicRepository,
            Provider<ChatDataSource> chatDataSource,
            Provider<ChatInfoRepository> chatRepository,
            Provider<ConversationRepository> conversationRepository,
            Provider<ActivitiesRepository> groupRepository) {
        return new ChatPresenterMembersInjector(
                application,
                baseDynamicRepository,
                chatDataSource,
                chatRepository,
                conversationRepository,
                groupRepository);
    }

    @Override
    public void injectMembers(ChatPresenter instance) {
        // A null target fails fast, before any provider is touched, so no partial injection
        // happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited members come first so that base-class state exists before the
        // chat-specific fields are assigned.
        BasePresenterMembersInjector.injectApplication(instance, application);
        BasePresenterMembersInjector.injectMethods(instance);
        AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
        // These four assignments are independent of one another. A provider that throws leaves the
        // later fields unset.
        instance.chatDataSource = chatDataSource.get();
        instance.chatInfoRepository = chatRepository.get();
        instance.conversationRepository = conversationRepository.get();
        instance.activitiesRepository = groupRepository.get();
    }

    /**
     * Sets chatDataSource alone, by calling get() on the given provider once.
     */
    public static void injectDataSource(ChatPresenter instance, Provider<ChatDataSource> chatDataSourceProvider) {
        instance.chatDataSource = chatDataSourceProvider.get();
    }

    /**
     * Sets chatInfoRepository alone, by calling get() on the given provider once.
     */
    public static void injectChatRepository(ChatPresenter instance, Provider<ChatInfoRepository> chatRepositoryProvider) {
        instance.chatInfoRepository = chatRepositoryProvider.get();
    }

    /**
     * Sets conversationRepository alone, by calling get() on the given provider once.
     */
    public static void injectConversationRepository(ChatPresenter instance, Provider<ConversationRepository> conversationRepositoryProvider) {
        instance.conversationRepository = conversationRepositoryProvider.get();
    }

    /**
     * Sets activitiesRepository alone from the ActivitiesRepository provider, by calling get()
     * once.
     */
    public static void injectGroupRepository(ChatPresenter instance, Provider<ActivitiesRepository> groupRepositoryProvider) {
        instance.activitiesRepository = groupRepositoryProvider.get();
    }
}
