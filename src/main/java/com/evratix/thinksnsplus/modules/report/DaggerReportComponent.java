/*
 * Builds the report presenter with a members injector and a DoubleCheck provider. The application
 * and the ServiceManager are read from the AppComponent on each get, and a new ReportRepository is
 * made from the service manager when requested. The builder needs both the module and the
 * AppComponent.
 */
package com.evratix.thinksnsplus.modules.report;

import android.app.Application;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ReportActivity's presenter from the ReportModule view and the AppComponent.
 */
public final class DaggerReportComponent implements ReportComponent {

  private Provider<ReportPresenter> presenterProvider;

  private DaggerReportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    Provider<Application> applicationProvider = builder.appComponent::Application;
    Provider<ServiceManager> serviceManagerProvider = builder.appComponent::serviceManager;
    // Three providers are passed in: the application, a base dynamic repository factory, and a
    // lambda that builds a new ReportRepository from the service manager each time it is called.
    MembersInjector<ReportPresenter> presenterMembersInjector = ReportFragment_MembersInjector.create(
        applicationProvider,
        BaseDynamicRepositoryFactory.create(serviceManagerProvider),
        () -> new ReportRepository(serviceManagerProvider.get()));
    // One presenter is created with its view from ReportModule, and the members injector then runs
    // on it. Later gets return that same instance.
    this.presenterProvider = DoubleCheck.provider(() -> MembersInjectors.injectMembers(
        presenterMembersInjector, new ReportPresenter(builder.module.provideView())));
  }

  @Override
  public void inject(ReportActivity activity) {
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private ReportModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ReportComponent build() {
      if (module == null) {
        throw new IllegalStateException(ReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportComponent(this);
    }

    /**
     * This setter is named reportModule, unlike the module setters in the other builders, and
     * ReportActivity calls it by that name.
     */
    public Builder reportModule(ReportModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
