/*
 * Links the object graph for the activity detail screen. The Builder takes a module and an
 * AppComponent, build() checks that both are set, and initialize connects the providers in
 * dependency order. The AppComponent supplies the Application and the ServiceManager. The
 * ServiceManager provider feeds both the BaseDynamicRepository and the ActivitiesRepository
 * providers, which go with the application into the presenter members injector. The module's view
 * and that injector produce the presenter, which is wrapped in DoubleCheck, so each component
 * instance builds at most one presenter and gives that same presenter to every activity it
 * injects.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepositoryModule;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivitiesDetailComponent implements ActivitiesDetailComponent {
    /**
     * Each field is assigned once in initialize and never changed afterward.
     */
    private Provider<Application> applicationProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private Provider<ActivitiesRepository> activityRepositoryProvider;
    private MembersInjector<ActivitiesDetailPresenter> presenterMembersInjector;
    private Provider<ActivitiesDetailContract.View> viewProvider;
    private Provider<ActivitiesDetailPresenter> presenterProvider;
    private MembersInjector<ActivitiesDetailActivity> activityMembersInjector;

    private DaggerActivitiesDetailComponent(Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every create call captures fields that are already set, so this order must be kept; a
     * provider used before its assignment would be captured as null.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider = new Factory<Application>() {
            // The AppComponent is taken from the builder when the provider is created, while the
            // Application is fetched from it again on each get().
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // A null Application from the AppComponent throws here.
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Both repository providers are built from the same ServiceManager provider rather than
        // from an instance.
        this.dynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(this.serviceManagerProvider);
        this.activityRepositoryProvider = ActivitiesRepositoryModule.create(this.serviceManagerProvider);
        this.presenterMembersInjector = ActivitiesDetailPresenterMembersInjector.create(this.applicationProvider, this.dynamicRepositoryProvider, this.activityRepositoryProvider);
        this.viewProvider = ActivitiesDetailViewFactory.create(builder.module);
        // DoubleCheck caches the first presenter. For example, injecting two activities through
        // one component gives both the same presenter, and that presenter holds the view the
        // module returned at the first get().
        this.presenterProvider = DoubleCheck.provider(ActivitiesDetailPresenterFactory.create(this.presenterMembersInjector, this.viewProvider));
        this.activityMembersInjector = ActivitiesDetailActivityMembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(ActivitiesDetailActivity activity) {
        injectActivity(activity);
    }

    public void injectActivity(ActivitiesDetailActivity activity) {
        // All injection is delegated to the activity members injector set up in initialize.
        this.activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ActivitiesDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so if neither part is set, the exception names the module
         * class.
         */
        public ActivitiesDetailComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(ActivitiesDetailModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerActivitiesDetailComponent(this);
            }
        }

        /**
         * The setters reject null at once, so build() only detects a setter that was never called;
         * each setter returns the builder for chaining.
         */
        public Builder setModule(ActivitiesDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
