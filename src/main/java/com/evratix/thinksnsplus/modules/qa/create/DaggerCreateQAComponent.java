/*
 * Builds the dependency graph for CreateQAActivity. The Builder takes a CreateQAModule and an
 * AppComponent, and the constructor links them into providers that end in an activity members
 * injector. Application, ServiceManager and QAClient are read from the AppComponent:
 * ServiceManager yields a BaseDynamicRepository, QAClient feeds a QARepository, and all three go
 * into the presenter's members injector, while the module supplies the view for the presenter
 * constructor. The presenter provider is not memoized, so each inject() call creates a fresh
 * presenter.
 */
package com.evratix.thinksnsplus.modules.qa.create;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateQAComponent implements CreateQAComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<QAClient> qaClientProvider;

  private MembersInjector<QARepository> qaRepositoryMembersInjector;

  private Provider<QARepository> qaRepositoryProvider;

  private MembersInjector<CreateQAPresenter> presenterMembersInjector;

  private Provider<CreateQAContract.View> viewProvider;

  private Provider<CreateQAPresenter> presenterProvider;

  private MembersInjector<CreateQAActivity> activityMembersInjector;

  private DaggerCreateQAComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the providers already in the fields, so dependencies must be
   * assigned first. The QAClient provider comes before qaRepositoryMembersInjector, that before
   * qaRepositoryProvider, and all three presenter inputs before presenterMembersInjector.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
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

    this.dynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    // This follows the same pattern as the other two AppComponent factories: the component is
    // captured once, qaclient() is called again on each get(), and null is rejected.
    this.qaClientProvider =
        new Factory<QAClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public QAClient get() {
            return Preconditions.checkNotNull(
                appComponent.qaclient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The QARepository gets no constructor argument here; its QAClient is wired in through this
    // members injector, which is passed to QARepository_Factory below.
    this.qaRepositoryMembersInjector = QARepository_MembersInjector.create(qaClientProvider);

    this.qaRepositoryProvider = QARepository_Factory.create(qaRepositoryMembersInjector);

    this.presenterMembersInjector =
        CreateQAPresenter_MembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, qaRepositoryProvider);

    this.viewProvider = CreateQAModule_ProvideViewFactory.create(builder.module);

    // Not wrapped in DoubleCheck, so every get() constructs and injects a new CreateQAPresenter.
    this.presenterProvider =
        CreateQAPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector = CreateQAActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CreateQAActivity activity) {
    // Activity injection pulls the presenter provider once, through BaseActivityInjector.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CreateQAModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent are required, and build() throws IllegalStateException
     * naming whichever is missing, checking the module first.
     */
    public CreateQAComponent build() {
      if (module == null) {
        throw new IllegalStateException(CreateQAModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateQAComponent(this);
    }

    /**
     * Null arguments are rejected immediately, and a second call overwrites the earlier value.
     */
    public Builder module(CreateQAModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
