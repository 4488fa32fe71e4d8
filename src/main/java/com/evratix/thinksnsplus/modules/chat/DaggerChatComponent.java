/*
 * Wires the chat screen by hand in the shape of a Dagger component. The builder requires a
 * ChatModule and an AppComponent. initialize turns them into providers for the application and the
 * service manager, then a members injector that fills the presenter's repositories, then a
 * presenter factory that also takes the module's view, and finally an activity injector. inject
 * applies that injector to a ChatActivity.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ConversationRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
    private MembersInjector<ChatActivity> activityMembersInjector;

    private DaggerChatComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Wraps the app component's getter, so each get reads it again and fails at once on null
        // instead of passing null on.
        Provider<Application> applicationProvider = (Factory<Application>) () -> Preconditions.checkNotNull(
                builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
        Provider<ServiceManager> serviceManagerProvider = (Factory<ServiceManager>) () -> Preconditions.checkNotNull(
                builder.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
        // Each repository lambda builds a new instance on every get, so injections share no
        // repository.
        MembersInjector<ChatPresenter> presenterMembersInjector = ChatPresenterMembersInjector.create(applicationProvider,
                BaseDynamicRepositoryFactory.create(serviceManagerProvider), () -> new ChatDataSource(applicationProvider.get()),
                () -> new ChatInfoRepository(serviceManagerProvider.get()), () -> new ConversationRepository(serviceManagerProvider.get()),
                () -> new ActivitiesRepository(serviceManagerProvider.get()));
        // The presenter is built with the view from ChatModule, and the activity injector takes
        // that presenter factory.
        this.activityMembersInjector = ChatActivityMembersInjector.create(
                ChatPresenterFactory.create(presenterMembersInjector, ChatModuleProvideViewFactory.create(builder.chatModule)));
    }

    @Override
    public void inject(ChatActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ChatModule chatModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public ChatComponent build() {
            // Both parts are checked at build time, so a missing part fails here rather than
            // during injection.
            if (chatModule == null) {
                throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChatComponent(this);
        }

        public Builder chatModule(ChatModule chatModule) {
            // Null is rejected at once, so the null check in build only catches a setter that was
            // never called.
            this.chatModule = Preconditions.checkNotNull(chatModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
