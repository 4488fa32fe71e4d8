/*
 * Builds the send-certification component from method references and lambdas. The presenter
 * factory receives the module's view and a members injector that holds the application, the
 * dynamic repository, a CertificationRepository built on each get and the upload repository, all
 * behind DoubleCheck. inject hands that provider to BaseActivityInjector, and the builder requires
 * both the module and the app component.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.app.Application;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.CertificationRepository;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SendCertificationActivity's presenter from the SendCertificationModule view and the AppComponent.
 */
public final class DaggerSendCertificationComponent implements SendCertificationComponent {

  private Provider<SendCertificationPresenter> presenterProvider;

  private DaggerSendCertificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The method references capture builder.appComponent now, but call Application() and
    // serviceManager() only when a value is requested.
    Provider<Application> applicationProvider = builder.appComponent::Application;
    Provider<ServiceManager> serviceManagerProvider = builder.appComponent::serviceManager;
    // DoubleCheck keeps the first presenter, so every use of this provider within one component
    // returns the same instance.
    this.presenterProvider = DoubleCheck.provider(SendCertificationPresenterFactory.create(
        SendCertificationPresenterMembersInjector.create(
            applicationProvider,
            BaseDynamicRepositoryFactory.create(serviceManagerProvider),
            () -> new CertificationRepository(serviceManagerProvider.get()),
            UpLoadRepositoryFactory.create(serviceManagerProvider)),
        builder.module::provideView));
  }

  @Override
  public void inject(SendCertificationActivity activity) {
    // The provider itself is passed, so the presenter is resolved inside the injector.
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private SendCertificationModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public SendCertificationComponent build() {
      // Both checks run before construction, so missing setup fails at build.
      if (module == null) {
        throw new IllegalStateException(SendCertificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendCertificationComponent(this);
    }

    public Builder module(SendCertificationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
