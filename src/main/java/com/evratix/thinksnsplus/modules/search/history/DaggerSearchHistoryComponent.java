/*
 * Wires the search-history screen. A Builder collects a SearchHistoryModule and an AppComponent,
 * initialize chains providers built from them, and inject gives a SearchHistoryFragment its
 * presenter. The Application and ServiceManager come from the AppComponent, the view comes from
 * the module, and a SearchRepository is built from the Application. Each injection asks the
 * presenter provider for a presenter, which is constructed with the view and the SearchRepository
 * and then given its Application and BaseDynamicRepository fields.
 */
package com.evratix.thinksnsplus.modules.search.history;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SearchRepository;
import com.evratix.thinksnsplus.data.source.local.SearchRepositoryFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchHistoryComponent implements SearchHistoryComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> repositoryProvider;

  private MembersInjector<SearchHistoryPresenter>
      presenterMembersInjector;

  private Provider<SearchHistoryContract.View> viewProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<SearchHistoryPresenter> presenterProvider;

  private MembersInjector<SearchHistoryFragment> fragmentMembersInjector;

  @Override
  public void inject(SearchHistoryFragment arg0) {
    // Both public entry points, inject and injectFragment, run through the same fragment members
    // injector.
    injectFragment(arg0);
  }

  /**
   * Only Builder.build calls this constructor, and only after both required inputs have been
   * checked.
   */
  private DaggerSearchHistoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Later providers are created from earlier ones, so each assignment must follow the providers it
   * passes on; moving one up would hand a null reference to a factory's create method.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured once, here, but get calls it again on every request;
          // nothing is cached.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from the AppComponent becomes a NullPointerException with this message
            // instead of reaching a consumer.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.repositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);
    this.presenterMembersInjector =
        SearchHistoryPresenterMembersInjector.create(
            applicationProvider, repositoryProvider);
    this.viewProvider = ProvideViewFactory.create(builder.module);
    // The no-op members injector means the SearchRepository gets nothing beyond what its factory
    // builds from the Application.
    this.searchRepositoryProvider =
        SearchRepositoryFactory.create(
            MembersInjectors.<SearchRepository>noOp(), applicationProvider);
    // The presenter provider does no caching, so every get, and therefore every fragment
    // injection, builds a new presenter.
    this.presenterProvider =
        SearchHistoryPresenterFactory.create(
            presenterMembersInjector, viewProvider, searchRepositoryProvider);
    this.fragmentMembersInjector =
        SearchHistoryFragmentMembersInjector.create(presenterProvider);
  }

  public void injectFragment(SearchHistoryFragment Fragment) {
    fragmentMembersInjector.injectMembers(Fragment);
  }

  public static final class Builder {
    private SearchHistoryModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory; a missing one fails here with an IllegalStateException naming its
     * type, before any provider exists.
     */
    public SearchHistoryComponent build() {
      if (module == null) {
        throw new IllegalStateException(SearchHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchHistoryComponent(this);
    }

    public Builder module(SearchHistoryModule module) {
      // A null argument is rejected at once, so build only fails for a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
