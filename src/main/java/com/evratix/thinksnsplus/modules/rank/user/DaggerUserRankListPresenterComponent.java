/*
 * Wires one rank-list fragment to its presenter. The builder collects a UserRankListModule and an
 * AppComponent. initialize then chains providers: the AppComponent supplies the Application and
 * ServiceManager, the ServiceManager feeds a BaseDynamicRepository factory, and those two feed the
 * presenter's member injector. The presenter is built from that injector plus the view held by the
 * module, and the fragment injector hands it to the fragment. A component can only be made through
 * build(), and it is fully initialized before inject can be called.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserRankListPresenterComponent implements UserRankListPresenterComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<UserRankListPresenter> presenterMembersInjector;

  private Provider<UserRankListContract.View> viewProvider;

  private Provider<UserRankListPresenter> presenterProvider;

  private MembersInjector<UserRankListFragment> fragmentMembersInjector;

  @Override
  public void inject(UserRankListFragment arg0) {
    // Delegates to injectFragment, which sets only the fragment's presenter field.
    injectFragment(arg0);
  }

  private DaggerUserRankListPresenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, since each create call captures the provider
   * fields already set; reordering these statements would pass null providers into the factories.
   */
  private void initialize(final Builder builder) {

    // Calls back into the AppComponent on every get(). A null result throws here rather than
    // passing null on to the repository or presenter.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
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

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        UserRankListPresenterMembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);

    // The view comes from the module, which holds the fragment passed in at build time.
    this.viewProvider = UserRankListViewFactory.create(builder.module);

    // DoubleCheck caches the first presenter built, so every later get() on this component returns
    // that same instance.
    this.presenterProvider =
        DoubleCheck.provider(UserRankListPresenterFactory.create(presenterMembersInjector, viewProvider));

    this.fragmentMembersInjector =
        UserRankListFragmentMembersInjector.create(presenterProvider);
  }

  public void injectFragment(UserRankListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private UserRankListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public UserRankListPresenterComponent build() {

      // Both dependencies are required. A missing one fails at build() rather than later inside a
      // provider.
      if (module == null) {
        throw new IllegalStateException(UserRankListModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerUserRankListPresenterComponent(this);
    }

    public Builder setModule(UserRankListModule module) {
      // A null argument is rejected right away by checkNotNull.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
