/*
 * Builds the login component from a LoginViewModule and an AppComponent; build throws
 * IllegalStateException if either was never set. initialize chains providers: the application and
 * service manager come from the AppComponent, and LocalDataSource comes from its factory over the
 * application. The presenter factory combines the members injector with the module's view.
 * DoubleCheck makes one LoginPresenter per component, created on first use and handed to the
 * activity through BaseActivityInjector.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Application;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.SettingsDataFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.LoginRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires LoginActivity's presenter from the LoginViewModule view and the AppComponent's
 * application and service manager.
 */
public final class DaggerLoginComponent implements LoginComponent {

  private Provider<LoginPresenter> presenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Method references defer the calls, so the AppComponent is consulted each time one of these
    // providers is used.
    Provider<Application> applicationProvider = builder.appComponent::Application;
    Provider<ServiceManager> serviceManagerProvider = builder.appComponent::serviceManager;
    Provider<LocalDataSource> dataSourceProvider =
        LocalDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.presenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                LoginPresenter_MembersInjector.create(
                    applicationProvider,
                    BaseDynamicRepositoryFactory.create(serviceManagerProvider),
                    dataSourceProvider,
                    () -> new LoginRepository(serviceManagerProvider.get()),
                    () -> new SettingsDataFactory(applicationProvider.get())),
                LoginViewFactory.create(builder.loginViewModule)));
  }

  @Override
  public void inject(LoginActivity activity) {
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private LoginViewModule loginViewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public LoginComponent build() {
      // A missing module fails at build time, with its class name in the message.
      if (loginViewModule == null) {
        throw new IllegalStateException(LoginViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginViewModule(LoginViewModule loginViewModule) {
      // Null is rejected at once with a NullPointerException.
      this.loginViewModule = Preconditions.checkNotNull(loginViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
