/*
 * Builds the chat info screen's injector by hand. The builder needs a ChatInfoModule and an
 * AppComponent. The presenter injector sets the application, runs the base method injection, and
 * gives the presenter a new ChatInfoRepository on the app's service manager. The activity injector
 * supplies a presenter built with the module's view.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerChatInfoComponent implements InjectComponent<ChatInfoActivity> {
    /**
     * Built once in the constructor and reused for every inject call.
     */
    private final MembersInjector<ChatInfoActivity> activityMembersInjector;

    private DaggerChatInfoComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        // Runs for each presenter created, so each presenter gets its own repository.
        MembersInjector<ChatInfoPresenter> presenterMembersInjector = instance -> {
            // The application is passed as a method reference, so it is read from the app
            // component when that reference is called, not now.
            BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
            BasePresenterMembersInjector.injectMethods(instance);
            instance.mChatInfoRepository = new ChatInfoRepository(appComponent.serviceManager());
        };
        this.activityMembersInjector = ChatInfoActivity_MembersInjector.create(ChatInfoPresenter_Factory.create(
                presenterMembersInjector, ChatInfoModule_ProvideViewFactory.create(builder.chatInfoModule)));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ChatInfoActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ChatInfoModule chatInfoModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public InjectComponent<ChatInfoActivity> build() {
            // A missing part fails at build, not at inject.
            if (chatInfoModule == null) {
                throw new IllegalStateException(ChatInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChatInfoComponent(this);
        }

        public Builder chatInfoModule(ChatInfoModule chatInfoModule) {
            // Rejects null right away.
            this.chatInfoModule = Preconditions.checkNotNull(chatInfoModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
