/*
 * Links the object graph for the address-choosing screen. The Builder collects a module and an
 * AppComponent, build() checks that both are present, and initialize connects the providers in
 * dependency order. Application and ServiceManager come from the AppComponent; the ServiceManager
 * provider feeds the BaseDynamicRepository factory; application and repository go into the
 * presenter members injector; the module supplies the view; view and injector produce the
 * presenter; and the presenter provider feeds the activity injector that inject() runs. The
 * presenter provider does no caching, so each activity injection asks a plain factory for a
 * presenter.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseActivitiesAddressComponent implements ChooseActivitiesAddressComponent {
    /**
     * Every field is set exactly once in initialize, from the constructor, and is never
     * reassigned.
     */
    private Provider<Application> applicationProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private MembersInjector<ChooseActivitiesAddressPresenter> presenterMembersInjector;
    private Provider<ChooseActivitiesAddressContract.View> viewProvider;
    private Provider<ChooseActivitiesAddressPresenter> presenterProvider;
    private MembersInjector<ChooseActivitiesAddressActivity> activityMembersInjector;

    private DaggerChooseActivitiesAddressComponent(Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures provider fields that are already assigned, so the statements must
     * stay in dependency order; moving one above its inputs would pass null along.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider = new Factory<Application>() {
            // The AppComponent is copied from the builder when this provider is created, so
            // changing the builder after build() does not affect this component, while the
            // Application itself is fetched again on every get().
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // A null Application from the AppComponent throws here instead of reaching the
                // presenter.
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
        // The repository factory receives the ServiceManager provider rather than an instance.
        this.dynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);

        this.presenterMembersInjector = ChooseActivitiesAddressPresenterMembersInjector.create(applicationProvider, dynamicRepositoryProvider);

        this.viewProvider = ChooseActivitiesAddressViewFactory.create(builder.module);

        // This presenter provider is the bare factory with no DoubleCheck wrapper, so each get()
        // constructs and injects a new presenter.
        this.presenterProvider = ChooseActivitiesAddressPresenterFactory.create(presenterMembersInjector, viewProvider);

        this.activityMembersInjector = ChooseActivitiesAddressActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ChooseActivitiesAddressActivity activity) {
        injectActivity(activity);
    }

    /**
     * All work is delegated to the activity members injector created in initialize.
     */
    public void injectActivity(ChooseActivitiesAddressActivity activity) {
        this.activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ChooseActivitiesAddressModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so if neither was set, the exception
         * names the module class.
         */
        public ChooseActivitiesAddressComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(ChooseActivitiesAddressModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerChooseActivitiesAddressComponent(this);
            }
        }

        /**
         * The setters reject null at once, so build() only catches a setter that was never called;
         * each setter returns the builder for chaining.
         */
        public Builder setModule(ChooseActivitiesAddressModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
