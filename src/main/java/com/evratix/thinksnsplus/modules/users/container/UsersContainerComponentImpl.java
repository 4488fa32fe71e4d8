/*
 * Builds the object graph for the users container screen and injects a UsersActivity with a
 * presenter. The Application and ServiceManager come from the Builder's AppComponent, and the view
 * comes from its UsersContainerModule. initialize chains the providers so the base dynamic
 * repository and the local cache feed the presenter's members injector, which
 * UsersPresenterFactory applies after constructing each presenter with the view. build must see
 * both inputs set before the component exists.
 */
package com.evratix.thinksnsplus.modules.users.container;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LocalCache;
import com.evratix.thinksnsplus.data.source.local.LocalCacheFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsersContainerComponentImpl implements UsersContainerComponent {
    private Provider<Application> applicationProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private Provider<LocalCache> localCacheProvider;

    private MembersInjector<UsersPresenter> usersPresenterMembersInjector;

    private Provider<UsersContainerContract.View> provideViewProvider;

    private Provider<UsersPresenter> usersPresenterProvider;

    private MembersInjector<UsersActivity> usersActivityMembersInjector;

    /**
     * Casts to UsersActivity, so another type throws ClassCastException; a null argument reaches
     * UsersActivityMembersInjector, which throws NullPointerException.
     */
    @Override
    public void inject(Object o) {
        injectActivity((UsersActivity) o);
    }

    private UsersContainerComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each line passes providers assigned above it, so moving a line up past a field it uses would
     * hand null to that factory.
     */
    private void initialize(final Builder builder) {

        this.applicationProvider =
                new Factory<Application>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return provideApplication();
                    }

                    public Application provideApplication() {
            // Called on every get(); a null Application from the AppComponent becomes a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                    }
                };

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

        this.baseDynamicRepositoryProvider =
                BaseDynamicRepositoryFactory.create(serviceManagerProvider);

        // LocalCacheFactory gets a members injector that does nothing, plus the application
        // provider.
        this.localCacheProvider =
                LocalCacheFactory.create(
            MembersInjectors.noOp(), applicationProvider);

        // Combines three providers, the application, the base dynamic repository and the local
        // cache, in the order UsersPresenterMembersInjector's constructor expects.
        this.usersPresenterMembersInjector =
                UsersPresenterMembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, localCacheProvider);

        this.provideViewProvider = UsersContainerViewFactory.create(builder.module);

        // Not wrapped in DoubleCheck, so every get() runs UsersPresenterFactory again and builds a
        // new presenter with a fresh view lookup.
        this.usersPresenterProvider =
                UsersPresenterFactory.create(
            usersPresenterMembersInjector, provideViewProvider);

        this.usersActivityMembersInjector =
                UsersActivityMembersInjector.create(usersPresenterProvider);
    }

    /**
     * Delegates to UsersActivityMembersInjector, which passes usersPresenterProvider on to
     * BaseActivityInjector.
     */
    public void injectActivity(UsersActivity activity) {
        usersActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private UsersContainerModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so with neither set the message names
         * UsersContainerModule; each successful call builds a separate component.
         */
        public UsersContainerComponent build() {
            if (module == null) {
                throw
                        new IllegalStateException(
                        UsersContainerModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw
                        new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UsersContainerComponentImpl(this);
        }

        public Builder setModule(UsersContainerModule module) {
            // Null is rejected here with a NullPointerException, so build's null checks only catch
            // a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
