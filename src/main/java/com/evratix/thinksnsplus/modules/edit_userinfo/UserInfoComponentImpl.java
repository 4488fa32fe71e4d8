/*
 * Wires the user-info screen's object graph. A Builder collects a module that supplies the view
 * and an application-wide component, and the constructor builds a chain of providers once.
 * Application and ServiceManager come from the app component and feed the two repositories and the
 * data source, which the presenter members injector combines. The presenter factory adds the
 * module's view and is wrapped so the component hands out one presenter. inject casts its argument
 * and passes it to the activity injector, so build must succeed before any injection.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LoginDataFactory;
import com.evratix.thinksnsplus.data.source.local.VerifyDataFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoComponentImpl implements UserInfoComponent {
  private MembersInjector<UserInfoActivity> activityMembersInjector;

  private Provider<UserInfoPresenter> presenterProvider;

  private MembersInjector<UserInfoPresenter> presenterMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> repositoryProvider;

  private Provider<UpLoadRepository> remoteRepositoryProvider;

  private Provider<VerifyDataFactory> dataSourceProvider;

  private Provider<UserInfoContract.View> viewProvider;

  @Override
  public void inject(Object instance) {
    // The cast throws ClassCastException for anything but a UserInfoActivity.
    injectActivity((UserInfoActivity) instance);
  }

  private UserInfoComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks the app component again and turns a null result into NullPointerException
    // instead of passing it on.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Both repositories are built from the same ServiceManager provider.
    this.repositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.remoteRepositoryProvider = UpLoadRepositoryFactory.create(serviceManagerProvider);

    this.dataSourceProvider =
        LoginDataFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.presenterMembersInjector =
        UserInfoPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            remoteRepositoryProvider,
            dataSourceProvider);

    this.viewProvider = UserInfoViewFactory.create(builder.userInfoModule);

    // DoubleCheck memoizes the first presenter, so the view is read and the presenter injected
    // only once per component, and later injections receive that same instance.
    this.presenterProvider =
        DoubleCheck.provider(
            UserInfoPresenterFactory.create(
                presenterMembersInjector, viewProvider));

    this.activityMembersInjector =
        UserInfoActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Same as inject, without the cast.
   */
  public void injectActivity(UserInfoActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public UserInfoComponent build() {
      // build checks both inputs, so no component exists without the module and the app component;
      // the two setters also reject null arguments at the time of the call.
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserInfoComponentImpl(this);
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
