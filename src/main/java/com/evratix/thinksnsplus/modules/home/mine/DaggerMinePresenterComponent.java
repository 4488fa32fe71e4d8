/*
 * Builds the object graph for the mine screen: a Builder collects a MinePresenterModule and an
 * AppComponent, initialize chains providers from them, and inject gives a MineFragment its
 * presenter. Application and ServiceManager are read through the AppComponent each time they are
 * requested, and the repositories, the contract view and the presenter are built on top of those
 * providers. The presenter provider is wrapped in DoubleCheck, so one component instance supplies
 * a single MinePresenter to every fragment it injects. build needs both dependencies set, and
 * inject works only on a built component.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMinePresenterComponent implements MinePresenterComponent {
  private MembersInjector<MineFragment> fragmentMembersInjector;
  private Provider<MinePresenter> presenterProvider;
  private Provider<Application> applicationProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
  /**
   * Sets the application and dynamic repository on a MinePresenter that already exists;
   * MinePresenter_Factory receives it as its first argument.
   */
  private MembersInjector<MinePresenter> fragmentPresenterFactory;
  private Provider<MineContract.View> contractViewProvider;
  private Provider<FindRepository> repositoryProvider;
  @Override
  public void inject(MineFragment fragment) {
    injectFragment(fragment);
  }

  private DaggerMinePresenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives provider fields assigned earlier in this method.
   * Moving an assignment below its first use would pass a null provider into that factory.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Read from the AppComponent on every get, not cached; a null result throws
            // NullPointerException with this message instead of reaching the presenter.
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

    this.dynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);
    this.fragmentPresenterFactory =
        MinePresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider);
    this.contractViewProvider =
        MinePresenterModule_ProvideMineContractViewFactory.create(builder.module);
    this.repositoryProvider =
        CircleRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider);
    // DoubleCheck keeps the first MinePresenter it creates and returns it on later calls, so every
    // injection through this component shares one presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(
                fragmentPresenterFactory, contractViewProvider, repositoryProvider));
    this.fragmentMembersInjector =
        MineFragment_MembersInjector.create(presenterProvider);
  }

  public void injectFragment(MineFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MinePresenterModule module;
    private AppComponent appComponent;
    private Builder() {
    }
    public MinePresenterComponent build() {
      // Both dependencies are required; a missing one fails here with IllegalStateException naming
      // its type, rather than later inside a provider.
      if (module == null) {
        throw new IllegalStateException(MinePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }      return new DaggerMinePresenterComponent(this);
    }

    public Builder setModule(MinePresenterModule module) {
      // checkNotNull rejects null at once with NullPointerException, so build can only see a field
      // that was never set, not an explicit null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
