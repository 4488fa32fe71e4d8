/*
 * Builds the home screen's dependency graph. A Builder collects a HomeModule and an AppComponent,
 * and build() refuses to continue unless both are set. initialize then chains providers from the
 * AppComponent's Application and ServiceManager, through the repositories and HomePresenter, to
 * the HomeActivity injector. inject(HomeActivity) runs that final injector on the given activity.
 */
package com.evratix.thinksnsplus.modules.home;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.HomeRepository;
import com.evratix.thinksnsplus.data.source.repository.HomeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.HomeRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeComponentImpl implements HomeComponent {

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<LocalDataSource> dataSourceProvider;

  private MembersInjector<HomeRepository> repositoryMembersInjector;

  private Provider<HomeRepository> repositoryProvider;

  private MembersInjector<HomePresenter> presenterMembersInjector;

  private Provider<HomeContract.View> viewProvider;

  private Provider<HomePresenter> presenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private HomeComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is passed into factories created further down, so moving an
   * assignment below its first use would hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is copied from the builder when initialize runs, and each get() asks
          // it again rather than caching the Application.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from the AppComponent fails here with a NullPointerException carrying this
            // message, instead of travelling further into the graph.
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    // LocalDataSource gets a no-op members injector, so the only thing it takes from the graph is
    // its Application constructor argument.
    this.dataSourceProvider =
        LocalDataSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Supplies HomeRepository's injected members from dataSourceProvider after construction, while
    // the ServiceManager reaches it through its constructor in the next step.
    this.repositoryMembersInjector =
        HomeRepository_MembersInjector.create(dataSourceProvider);

    this.repositoryProvider =
        HomeRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);

    // The presenter receives the Application and both repositories through member injection; its
    // factory supplies only the view from HomeModule.
    this.presenterMembersInjector =
        HomePresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, repositoryProvider);

    this.viewProvider =
        HomeModule_ProvideHomeContractViewFactory.create(builder.homeModule);

    // DoubleCheck memoizes the factory, so the first get() creates the presenter and every later
    // get() on this component instance returns that same object.
    this.presenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(presenterMembersInjector, viewProvider));

    this.homeActivityMembersInjector =
        HomeActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HomeActivity arg0) {
    homeActivityMembersInjector.injectMembers(arg0);
  }

  public static final class Builder {
    private HomeModule homeModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. For example, a builder given only appComponent(...) throws
     * IllegalStateException naming HomeModule.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeComponentImpl(this);
    }

    /**
     * A null argument fails immediately here rather than later at build().
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
