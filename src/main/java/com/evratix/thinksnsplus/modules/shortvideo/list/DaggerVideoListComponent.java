/*
 * Wires the short-video list screen. A Builder takes the screen's VideoListModule and the app-wide
 * AppComponent, and initialize turns them into a chain of providers that ends in a members
 * injector for VideoListActivity. Application and ServiceManager come from AppComponent and the
 * view comes from the module. The presenter provider combines the view, a local dynamic data
 * source built on Application and two repositories built on ServiceManager. Calling inject or
 * injectActivity hands the activity to that injector, which fills it from the presenter provider.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoListComponent implements VideoListComponent {
    private Provider<Application> applicationProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    /**
     * Given the Application and BaseDynamicRepository providers, for the presenter's injected
     * fields.
     */
    private MembersInjector<VideoListPresenter> presenterMembersInjector;

    private Provider<VideoListContract.View> viewProvider;

    private Provider<LocalDynamicDataSource> dataSourceProvider;

    private Provider<FindRepository> repositoryProvider;

    private Provider<CommentRepository> circleRepositoryProvider;

    private Provider<VideoListPresenter> presenterProvider;

    private MembersInjector<VideoListActivity> activityMembersInjector;

    @Override
    public void inject(Object target) {
        // Any target that is not a VideoListActivity fails here with a ClassCastException.
        injectActivity((VideoListActivity) target);
    }

    private DaggerVideoListComponent(Builder builder) {
        // The assert only runs when the JVM has assertions enabled; build() already refuses to
        // reach this constructor unless both inputs are set.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned after the providers it takes as arguments, because the fields
     * start out null. Moving a step earlier would pass a null provider into a later factory.
     */
    private void initialize(final Builder builder) {

        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // Asks AppComponent again on every get(), with no caching here. A null result
                // becomes a NullPointerException carrying this message.
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.dynamicRepositoryProvider =
                BaseDynamicRepositoryFactory.create(serviceManagerProvider);

        this.presenterMembersInjector =
                VideoListPresenter_MembersInjector.create(
                        applicationProvider, dynamicRepositoryProvider);

        this.viewProvider =
                VideoListModule_ProvideViewFactory.create(builder.videoListModule);

        this.dataSourceProvider = LocalDynamicDataSource_Factory.create(
                        MembersInjectors.<LocalDynamicDataSource>noOp(), applicationProvider);

        this.repositoryProvider =
                CircleRepositoryFactory.create(
                        MembersInjectors.<FindRepository>noOp(), serviceManagerProvider);

        this.circleRepositoryProvider =
                CommentRepository_Factory.create(serviceManagerProvider);

        // Arguments follow the presenter constructor's order: view, local data source,
        // FindRepository, CommentRepository.
        this.presenterProvider =
                VideoListPresenter_Factory.create(
                        presenterMembersInjector,
                        viewProvider,
                        dataSourceProvider,
                        repositoryProvider,
                        circleRepositoryProvider);

        // The activity's injector depends only on the presenter provider, so every other provider
        // is reached through it.
        this.activityMembersInjector =
                VideoListActivity_MembersInjector.create(presenterProvider);
    }

    public void injectActivity(VideoListActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private VideoListModule videoListModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked before construction, so a missing one fails here with an
         * IllegalStateException naming its class, not later during injection.
         */
        public VideoListComponent build() {
            if (videoListModule == null) {
                throw new IllegalStateException(VideoListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoListComponent(this);
        }

        public Builder setVideoListModule(VideoListModule videoListModule) {
            // checkNotNull refuses null at once, so this setter can't clear a module that was
            // already set.
            this.videoListModule = Preconditions.checkNotNull(videoListModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
