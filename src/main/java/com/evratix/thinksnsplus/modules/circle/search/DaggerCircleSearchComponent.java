/*
 * Wires the circle search results fragment. The builder requires the module and the app component.
 * initialize creates a repository provider and a memoized presenter provider, then builds the
 * fragment's members injector from the presenter provider. On first get the presenter takes the
 * module's view and a FindRepository, then gets the Application, method injection and the base
 * dynamic repository, in the same order as the other presenters.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;
import com.evratix.thinksnsplus.modules.search.result.CircleSearchResultFragment;
import com.evratix.thinksnsplus.modules.search.result.CircleSearchResultFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCircleSearchComponent implements CircleSearchComponent {

    private MembersInjector<CircleSearchResultFragment> fragmentMembersInjector;

    private DaggerCircleSearchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Created once per component; the presenter lambda calls get on it only when the presenter
        // is first built.
        Provider<FindRepository> circleRepositoryProvider = CircleRepositoryFactory.create(
                MembersInjectors.<FindRepository>noOp(), appComponent::serviceManager);
        // DoubleCheck memoizes: the first get constructs and injects the presenter, and later gets
        // return that same one.
        Provider<CircleSearchPresenter> presenterProvider = DoubleCheck.provider(() -> {
            CircleSearchPresenter presenter = new CircleSearchPresenter(
                    Preconditions.checkNotNull(builder.circleSearchModule.provideView()), circleRepositoryProvider.get());
            BasePresenterMembersInjector.injectApplication(presenter, appComponent::Application);
            BasePresenterMembersInjector.injectMethods(presenter);
            AppPresenterInjector.injectBaseDynamicRepository(presenter, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
            return presenter;
        });
        // Built once here and reused by every inject call.
        this.fragmentMembersInjector = CircleSearchResultFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(CircleSearchResultFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private CircleSearchModule circleSearchModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required; a missing one fails here with IllegalStateException naming its
         * type, while null arguments were already rejected by the setters.
         */
        public CircleSearchComponent build() {
            if (circleSearchModule == null) {
                throw new IllegalStateException(CircleSearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCircleSearchComponent(this);
        }

        public Builder circleSearchModule(CircleSearchModule circleSearchModule) {
            this.circleSearchModule = Preconditions.checkNotNull(circleSearchModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
