/*
 * Hand-written implementation of DynamicPresenterComponent. A Builder collects a
 * DynamicPresenterModule and an AppComponent, and initialize turns them into providers. The
 * DynamicPresenter factory reads those providers to build the presenter and fill its injected
 * members. Wrapping that factory in DoubleCheck means at most one presenter exists per component
 * instance. inject asks for the presenter, which creates it on the first call.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 把 DynamicPresenter 交给 DynamicFragment（presenter 经 setupListeners 设给 view）
 */
public final class DynamicPresenterComponentImpl implements DynamicPresenterComponent {
    /**
     * Lazily caching provider: the first get() builds the presenter, and later calls return that
     * same instance.
     */
    private Provider<DynamicPresenter> presenterProvider;

    private DynamicPresenterComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. The providers close over the builder, so its appComponent
     * and module are read when get() is called, not here.
     */
    private void initialize(final Builder builder) {
        // Each get() asks the AppComponent again. A null result throws NullPointerException with
        // the given message.
        Provider<Application> applicationProvider = new Factory<Application>() {
            @Override
            public Application get() {
                return Preconditions.checkNotNull(builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Same pattern as the Application provider: the AppComponent is asked on each call and
        // null is rejected.
        Provider<ServiceManager> serviceManagerProvider = new Factory<ServiceManager>() {
            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(builder.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The method reference binds dynamicPresenterModule right here, so the module must already
        // be set; build() checks this before the constructor runs.
        Provider<DynamicContract.View<DynamicContract.Presenter>> viewProvider = builder.dynamicPresenterModule::provideDynamicContractView;
        // The repositories and data source below are created inside the factory. Because of
        // DoubleCheck, they are built only once, together with the presenter.
        this.presenterProvider = DoubleCheck.provider(new Factory<DynamicPresenter>() {
            @Override
            public DynamicPresenter get() {
                // Constructor arguments, in order: the view from the module, a local dynamic data
                // source built on the Application, a circle repository and a comment repository,
                // both built on the ServiceManager.
                DynamicPresenter presenter = new DynamicPresenter(viewProvider.get(),
                        LocalDynamicDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider).get(),
                        CircleRepositoryFactory.create(MembersInjectors.<FindRepository>noOp(), serviceManagerProvider).get(),
                        CommentRepository_Factory.create(serviceManagerProvider).get());
                // Member injection runs after construction. The Application goes in first, then
                // the injected methods run, and the base dynamic repository is set last, just
                // before the presenter is returned.
                BasePresenterMembersInjector.injectApplication(presenter, applicationProvider);
                BasePresenterMembersInjector.injectMethods(presenter);
                AppPresenterInjector.injectBaseDynamicRepository(presenter, BaseDynamicRepositoryFactory.create(serviceManagerProvider));
                return presenter;
            }
        });
    }

    @Override
    public void inject(DynamicFragment fragment) {
        // Only creates or fetches the cached presenter; nothing is written into the fragment
        // argument here.
        presenterProvider.get();
    }

    public static final class Builder {
        private DynamicPresenterModule dynamicPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required. A missing one throws IllegalStateException naming the
         * missing class, and the component is not created.
         */
        public DynamicPresenterComponent build() {
            if (dynamicPresenterModule == null) {
                throw new IllegalStateException(DynamicPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DynamicPresenterComponentImpl(this);
        }

        /**
         * Passing null throws NullPointerException at once instead of failing later in build().
         */
        public Builder dynamicPresenterModule(DynamicPresenterModule dynamicPresenterModule) {
            this.dynamicPresenterModule = Preconditions.checkNotNull(dynamicPresenterModule);
            return this;
        }

        /**
         * Null is rejected here in the same way as for the module.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
