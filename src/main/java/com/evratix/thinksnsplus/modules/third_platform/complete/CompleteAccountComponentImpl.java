/*
 * Wires the dependency graph for the complete-account screen, ending in a members injector that
 * puts a presenter into a CompleteAccountActivity. The Application and ServiceManager come from
 * the AppComponent the Builder holds, and the view comes from its CompleteAccountModule; build
 * refuses to create the component until both are set. initialize builds a chain of providers in
 * which each is fed ones assigned before it. The data-factory providers feed the account
 * repository's injector, the account repository feeds the user repository's injector, and both
 * repositories plus the application feed the presenter's injector. Every provider is created once,
 * in the constructor, and kept in a field for the component's life.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountInfoFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataFactory;
import com.evratix.thinksnsplus.data.source.local.ChatDataFactory;
import com.evratix.thinksnsplus.data.source.local.ChatSessionDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicDataFactory;
import com.evratix.thinksnsplus.data.source.local.FeedDataFactory;
import com.evratix.thinksnsplus.data.source.local.FollowDataFactory;
import com.evratix.thinksnsplus.data.source.local.GroupDataFactory;
import com.evratix.thinksnsplus.data.source.local.AuthDataFactory;
import com.evratix.thinksnsplus.data.source.local.LoginDataFactory;
import com.evratix.thinksnsplus.data.source.local.MessageDataFactory;
import com.evratix.thinksnsplus.data.source.local.NotificationDataFactory;
import com.evratix.thinksnsplus.data.source.local.PhotoDataFactory;
import com.evratix.thinksnsplus.data.source.local.ReportDataFactory;
import com.evratix.thinksnsplus.data.source.local.RewardDataFactory;
import com.evratix.thinksnsplus.data.source.local.SearchDataFactory;
import com.evratix.thinksnsplus.data.source.local.SettingsDataFactory;
import com.evratix.thinksnsplus.data.source.local.ShareDataFactory;
import com.evratix.thinksnsplus.data.source.local.TagDataFactory;
import com.evratix.thinksnsplus.data.source.local.ThirdPlatformDataFactory;
import com.evratix.thinksnsplus.data.source.local.UploadDataFactory;
import com.evratix.thinksnsplus.data.source.local.UserProfileDataFactory;
import com.evratix.thinksnsplus.data.source.local.VerifyDataFactory;
import com.evratix.thinksnsplus.data.source.local.VideoDataFactory;
import com.evratix.thinksnsplus.data.source.local.WalletDataFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.AccountRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.RepositoryModule;
import com.evratix.thinksnsplus.data.source.repository.RepositoryProviderFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompleteAccountComponentImpl implements CompleteAccountComponent {
    private Provider<Application> applicationProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private Provider<SearchDataFactory> searchDataFactoryProvider;

    private Provider<ChannelDataFactory> channelDataFactoryProvider;

    private Provider<DynamicDataFactory> dynamicDataFactoryProvider;

    private Provider<VideoDataFactory> videoDataFactoryProvider;

    private Provider<UploadDataFactory> uploadDataFactoryProvider;

    private Provider<CommentDataFactory> commentDataFactoryProvider;

    private Provider<SettingsDataFactory> settingsDataFactoryProvider;

    private Provider<RewardDataFactory> rewardDataFactoryProvider;

    private Provider<ShareDataFactory> shareDataFactoryProvider;

    private Provider<WalletDataFactory> walletDataFactoryProvider;

    private Provider<ThirdPlatformDataFactory> thirdPlatformDataFactoryProvider;

    private Provider<ChatSessionDataSource> chatSessionDataSourceProvider;

    private Provider<VerifyDataFactory> verifyDataFactoryProvider;

    /**
     * Built by RepositoryModule.create over the application and the thirteen data-factory
     * providers, then handed to RepositoryProviderFactory together with the ServiceManager
     * provider.
     */
    private MembersInjector<AccountRepository> accountRepositoryMembersInjector;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    private MembersInjector<UserRepository> userRepositoryMembersInjector;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private MembersInjector<CompleteAccountPresenter> completeAccountPresenterMembersInjector;

    private Provider<CompleteAccountContract.View> provideViewProvider;

    private Provider<CompleteAccountPresenter> presenterProvider;

    /**
     * Takes presenterProvider itself rather than a built presenter, and DoubleCheck does not build
     * the presenter until its first get().
     */
    private MembersInjector<CompleteAccountActivity> completeAccountActivityMembersInjector;

    /**
     * Casts whatever it is given, so passing anything other than a CompleteAccountActivity throws
     * ClassCastException before any injection starts.
     */
    @Override
    public void inject(Object o) {
        injectActivity((CompleteAccountActivity) o);
    }

    /**
     * Reachable only through Builder.build, which has already rejected a missing module or
     * AppComponent, so initialize reads both without checks.
     */
    private CompleteAccountComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Order matters: each create call captures the provider objects it is passed, so every field
     * must be assigned before a later line hands it on; a field used above its assignment would be
     * passed as null.
     */
    private void initialize(final Builder builder) {

        this.applicationProvider =
                new Factory<Application>() {
                    // Read from the Builder once, when this provider is created, so a later
                    // setAppComponent call on the same Builder does not reach it.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return provideApplication();
                    }

                    public Application provideApplication() {
            // Asks the AppComponent again on every get(), and Preconditions.checkNotNull turns a
            // null answer into a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Same pattern for ServiceManager: nothing is cached, and a null from the AppComponent is
        // rejected on each get().
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return provideServiceManager();
                    }

                    public ServiceManager provideServiceManager() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Depends only on serviceManagerProvider, so it has to come after that field is set.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepositoryFactory.create(serviceManagerProvider);

        // Each of the thirteen providers from here down is made the same way: the named factory's
        // create with a members injector that does nothing, plus the shared application provider.
        this.searchDataFactoryProvider =
                NotificationDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.channelDataFactoryProvider =
                MessageDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.dynamicDataFactoryProvider =
                FeedDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.videoDataFactoryProvider =
                ReportDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.uploadDataFactoryProvider =
                PhotoDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.commentDataFactoryProvider =
                FollowDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.settingsDataFactoryProvider =
                AccountInfoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.rewardDataFactoryProvider =
                TagDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.shareDataFactoryProvider =
                AuthDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.walletDataFactoryProvider =
                ChatDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.thirdPlatformDataFactoryProvider =
                UserProfileDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.chatSessionDataSourceProvider =
                GroupDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        this.verifyDataFactoryProvider =
                LoginDataFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        // Takes the application provider and all thirteen data-factory providers by position; the
        // result is the injector the account repository provider is built with next.
        this.accountRepositoryMembersInjector =
                RepositoryModule.create(
            applicationProvider,
            searchDataFactoryProvider,
            channelDataFactoryProvider,
            dynamicDataFactoryProvider,
            videoDataFactoryProvider,
            uploadDataFactoryProvider,
            commentDataFactoryProvider,
            settingsDataFactoryProvider,
            rewardDataFactoryProvider,
            shareDataFactoryProvider,
            walletDataFactoryProvider,
            thirdPlatformDataFactoryProvider,
            chatSessionDataSourceProvider,
            verifyDataFactoryProvider);

        // This provider is shared twice below: by the user-repository injector and by the
        // presenter injector.
        this.provideAccountRepositoryProvider =
                RepositoryProviderFactory.create(
            accountRepositoryMembersInjector, serviceManagerProvider);

        // The user-repository injector is built from the account-repository provider, so the
        // account chain must be fully wired before this line.
        this.userRepositoryMembersInjector =
                AccountRepositoryFactory.create(
            provideAccountRepositoryProvider);

        this.provideUserRepositoryProvider =
                UserRepositoryFactory.create(
            userRepositoryMembersInjector, serviceManagerProvider);

        // The presenter's injector draws on five providers: the application, the base dynamic
        // repository, both repositories, and searchDataFactoryProvider, which holds what
        // NotificationDataFactory.create returned.
        this.completeAccountPresenterMembersInjector =
                CompleteAccountPresenterFactory.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            provideUserRepositoryProvider,
            provideAccountRepositoryProvider,
            searchDataFactoryProvider);

        // builder.module is non-null here because build checked it before the constructor ran.
        this.provideViewProvider =
                CompleteAccountViewFactory.create(builder.module);

        // One presenter instance per component
        this.presenterProvider =
                DoubleCheck.provider(
            CompleteAccountPresenterModule.create(
                completeAccountPresenterMembersInjector, provideViewProvider));

        this.completeAccountActivityMembersInjector =
                CompleteAccountActivityMembersInjector.create(presenterProvider);
    }

    /**
     * Every presenter that reaches the activity through presenterProvider is the single instance
     * DoubleCheck cached on its first get().
     */
    public void injectActivity(CompleteAccountActivity activity) {
        completeAccountActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the component's two inputs; the setters chain and can be called in any order, but
     * build only succeeds once both are set.
     */
    public static final class Builder {
        private CompleteAccountModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so with neither set the message names
         * CompleteAccountModule; each successful call creates a new component with its own
         * providers and its own cached presenter.
         */
        public CompleteAccountComponent build() {
            if (module == null) {
                throw
                        new IllegalStateException(
                        CompleteAccountModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw
                        new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CompleteAccountComponentImpl(this);
        }

        public Builder setModule(CompleteAccountModule module) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module
            // fails here rather than in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
