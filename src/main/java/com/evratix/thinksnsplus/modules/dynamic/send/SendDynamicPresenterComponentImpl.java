/*
 * Wires the providers that build a SendDynamicPresenter and injects it into a SendDynamicActivity.
 * Builder collects a SendDynamicModule and an AppComponent, and build fails if either is missing.
 * initialize then chains the providers in dependency order: application and service manager from
 * the AppComponent, then the repository and local data source built on them, then the presenter
 * member injector and the view from the module. After those come a cached presenter and finally
 * the activity injector, which both inject and injectActivity run.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendDynamicPresenterComponentImpl implements SendDynamicPresenterComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<LocalDynamicDataSource> localDataSourceProvider;

  private MembersInjector<SendDynamicPresenter> presenterMembersInjector;

  private Provider<SendDynamicContract.View> viewProvider;

  private Provider<SendDynamicPresenter> presenterProvider;

  private MembersInjector<SendDynamicActivity> activityMembersInjector;

  @Override
  public void inject(SendDynamicActivity in) {
    injectActivity(in);
  }

  private SendDynamicPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is assigned before any factory that takes it as an argument. Moving an assignment
   * later would pass null into the earlier create call.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured when this factory is built, and get asks it again on
          // every call, so nothing is cached at this level.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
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

    this.dynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.localDataSourceProvider =
        LocalDynamicDataSource_Factory.create(
            MembersInjectors.<LocalDynamicDataSource>noOp(), applicationProvider);

    this.presenterMembersInjector =
        SendDynamicPresenter_MembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, localDataSourceProvider);

    this.viewProvider = SendDynamicModule_ProvideViewFactory.create(builder.sendDynamicModule);

    // DoubleCheck keeps the first presenter it builds, so every injection through this component
    // instance receives that same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            SendDynamicPresenterFactory.create(
                presenterMembersInjector, viewProvider, serviceManagerProvider));

    this.activityMembersInjector = SendDynamicActivity_MembersInjector.create(presenterProvider);
  }

  public void injectActivity(SendDynamicActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SendDynamicModule sendDynamicModule;

    private AppComponent appComponent;

    private Builder(){
    }

    /**
     * Checks happen only here. The setters already reject null through checkNotNull, so each
     * dependency is either a non-null value or still unset.
     */
    public SendDynamicPresenterComponent build() {
      if (sendDynamicModule == null) {
        throw new IllegalStateException(SendDynamicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SendDynamicPresenterComponentImpl(this);
    }

    public Builder sendDynamicModule(SendDynamicModule sendDynamicModule) {
      this.sendDynamicModule = Preconditions.checkNotNull(sendDynamicModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
