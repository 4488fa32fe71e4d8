/*
 * Wires CircleDetailActivity. The builder requires both the module and the app component.
 * initialize sets up one lazily built, memoized presenter provider, and inject hands that provider
 * to the activity. On first get the presenter receives the module's view and four data sources
 * built from app-level objects, then the Application, method injection and the base dynamic
 * repository. One component instance therefore yields one presenter.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;
import com.evratix.thinksnsplus.data.source.repository.RewardRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCircleDetailComponent implements CircleDetailComponent {

    /**
     * Memoized by DoubleCheck: the first get builds the presenter, and later gets return the same
     * object.
     */
    private Provider<CircleDetailPresenter> presenterProvider;

    private DaggerCircleDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The lambda captures the builder as well, so the module's view is looked up at first get,
        // not at build time.
        final AppComponent appComponent = builder.appComponent;
        this.presenterProvider = DoubleCheck.provider(() -> {
            // The view is null-checked here, at first get, rather than when the module was
            // supplied.
            CircleDetailPresenter presenter = new CircleDetailPresenter(Preconditions.checkNotNull(builder.circleDetailModule.provideView()),
                    LocalDynamicDataSource_Factory.create(MembersInjectors.noOp(), appComponent::Application).get(),
                    CircleRepositoryFactory.create(MembersInjectors.<FindRepository>noOp(), appComponent::serviceManager).get(),
                    new RewardRepository(appComponent.serviceManager()),
                    CommentRepository_Factory.create(appComponent::serviceManager).get());
            // Field steps follow construction in the same order as the other presenter injectors:
            // Application, methods, then the dynamic repository.
            BasePresenterMembersInjector.injectApplication(presenter, appComponent::Application);
            BasePresenterMembersInjector.injectMethods(presenter);
            AppPresenterInjector.injectBaseDynamicRepository(presenter, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
            return presenter;
        });
    }

    @Override
    public void inject(CircleDetailActivity activity) {
        // Hands over the memoized provider, so repeated injects share one presenter.
        BaseActivityInjector.injectPresenter(activity, presenterProvider);
    }

    /**
     * Both setters reject null at once, and build throws IllegalStateException naming any part
     * that was never set.
     */
    public static final class Builder {
        private CircleDetailModule circleDetailModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public CircleDetailComponent build() {
            if (circleDetailModule == null) {
                throw new IllegalStateException(CircleDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCircleDetailComponent(this);
        }

        public Builder circleDetailModule(CircleDetailModule circleDetailModule) {
            this.circleDetailModule = Preconditions.checkNotNull(circleDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
