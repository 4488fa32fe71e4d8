/*
 * Builds the dependency graph for the message conversation fragment and the choose-friend
 * activity. Builder.build checks that a MessageConversationModule and an AppComponent are set, and
 * the constructor then calls initialize to wire every provider and injector once. The application
 * and service manager come from the AppComponent, the repositories are built on them, and the
 * presenter injectors, the module's view, the presenters and finally the fragment and activity
 * injectors follow. The two inject methods only delegate to injectors built here. Both presenter
 * chains share one set of application, repository and view providers.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DataSource2;
import com.evratix.thinksnsplus.data.source.local.DataSource2Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryMembersInjectorFactory;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivityInjectorFactory;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendPresenter;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendPresenterInjectorFactory;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendPresenterProviderFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageConversationComponent implements MessageConversationComponent {
    private MembersInjector<MessageConversationFragment> fragmentMembersInjector;

    private Provider<ChooseFriendPresenter> friendPresenterProvider;

    private MembersInjector<ChooseFriendActivity> chooseFriendMembersInjector;

    private Provider<Application> applicationProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private Provider<DataSource2> dataSourceProvider;

    private MembersInjector<ChatRepository> chatRepositoryMembersInjector;

    private Provider<ChatRepository> chatRepositoryProvider;

    private MembersInjector<ChooseFriendPresenter> friendPresenterMembersInjector;

    private MembersInjector<MessageConversationPresenter> presenterMembersInjector;

    private Provider<MessageConversationPresenter> presenterProvider;

    private Provider<MessageConversationContract.View> viewProvider;

    /**
     * Only way to get a component: set both the module and the AppComponent on the returned
     * builder before calling build.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MessageConversationFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChooseFriendActivity activity) {
        chooseFriendMembersInjector.injectMembers(activity);
    }

    /**
     * Reached only from Builder.build, which has already rejected a null module or AppComponent.
     */
    private DaggerMessageConversationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    private void initialize(final Builder builder) {
        // Adapts the AppComponent into a Provider: each get() asks the AppComponent again instead
        // of caching, and a null result raises NullPointerException with this message.
        this.applicationProvider = new Factory<Application>() {
            // Copies the AppComponent out of the builder at initialize time, so a later change to
            // the builder does not affect this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Order matters here: each create call receives the field's current value, so a provider
        // must be assigned before any later line passes it on, or that line would hand over null.
        this.dynamicRepositoryProvider =
                BaseDynamicRepositoryFactory.create(serviceManagerProvider);
        // DataSource2 gets no member injection, only the application through its factory.
        this.dataSourceProvider =
                DataSource2Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.chatRepositoryMembersInjector =
                ChatRepositoryMembersInjectorFactory.create(dataSourceProvider);
        // A ChatRepository gets the service manager through its factory and its data source
        // through chatRepositoryMembersInjector.
        this.chatRepositoryProvider =
                ChatRepositoryFactory.create(chatRepositoryMembersInjector, serviceManagerProvider);
        this.presenterMembersInjector =
                PresenterMembersInjector.create(applicationProvider, dynamicRepositoryProvider, chatRepositoryProvider);
        this.viewProvider =
                ViewModule.create(builder.messageModule);
        // DoubleCheck keeps the first presenter it builds, so every fragment injected by this
        // component gets the same MessageConversationPresenter instance.
        this.presenterProvider =
                DoubleCheck.provider(MessageConversationPresenterFactory.create(
                        presenterMembersInjector, viewProvider));
        this.fragmentMembersInjector =
                FragmentInjectorFactory.create(presenterProvider);

        // The choose-friend chain reuses the same application, repository and view providers as
        // the conversation presenter. Its provider is not wrapped in DoubleCheck.
        this.friendPresenterMembersInjector =
                ChooseFriendPresenterInjectorFactory.create(applicationProvider, dynamicRepositoryProvider, chatRepositoryProvider);
        this.friendPresenterProvider =
                ChooseFriendPresenterProviderFactory.create(friendPresenterMembersInjector, viewProvider);
        this.chooseFriendMembersInjector =
                ChooseFriendActivityInjectorFactory.create(friendPresenterProvider);
    }

    /**
     * Collects the two required inputs. Build fails with IllegalStateException if either one was
     * never set; the module is checked first.
     */
    public static final class Builder {
        private MessageConversationModule messageModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public MessageConversationComponent build() {
            if (messageModule == null) {
                throw new IllegalStateException(
                        MessageConversationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageConversationComponent(this);
        }

        public Builder setModule(MessageConversationModule messageModule) {
            // Rejecting null here makes the error appear at the setter call rather than later in
            // build.
            this.messageModule = Preconditions.checkNotNull(messageModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
