/*
 * Supplies FindSomeoneSearchFragment with a SearchNamePresenter. initialize chains three
 * providers: a UserRepository provider built on the AppComponent's service manager, a cached
 * presenter provider that uses it, and a members injector that sets the presenter on the fragment
 * when inject is called. The presenter is created on first request, not at build time. It then
 * receives the Application, its injected methods and a dynamic repository, in that order.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepositoryFactory;
import com.evratix.thinksnsplus.modules.search.result.FindSomeoneSearchFragment;
import com.evratix.thinksnsplus.modules.search.result.FindSomeoneSearchFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchNameComponent implements SearchNameComponent {

    private MembersInjector<FindSomeoneSearchFragment> fragmentMembersInjector;

    private DaggerSearchNameComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // serviceManager is passed as a method reference, so it is called only when the repository
        // provider is asked, and the noOp injector adds no member injection.
        Provider<UserRepository> userRepositoryProvider = UserRepositoryFactory.create(
                MembersInjectors.<UserRepository>noOp(), appComponent::serviceManager);
        Provider<SearchNamePresenter> presenterProvider = DoubleCheck.provider(() -> {
            SearchNamePresenter presenter = new SearchNamePresenter(
                    Preconditions.checkNotNull(builder.searchNameModule.provideView()), userRepositoryProvider.get());
            BasePresenterMembersInjector.injectApplication(presenter, appComponent::Application);
            BasePresenterMembersInjector.injectMethods(presenter);
            // The dynamic repository is set before the presenter is returned, so it is in place
            // when the fragment receives it.
            AppPresenterInjector.injectBaseDynamicRepository(presenter, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
            return presenter;
        });
        this.fragmentMembersInjector = FindSomeoneSearchFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(FindSomeoneSearchFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SearchNameModule searchNameModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public SearchNameComponent build() {
            // Both the module and the AppComponent are required. initialize reads these builder
            // fields inside lambdas, so they must be non-null when the component is built.
            if (searchNameModule == null) {
                throw new IllegalStateException(SearchNameModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchNameComponent(this);
        }

        public Builder searchNameModule(SearchNameModule searchNameModule) {
            this.searchNameModule = Preconditions.checkNotNull(searchNameModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
