/*
 * Wires the object graph for the create-activities screen. A builder collects a
 * CreateActivitiesModule and an AppComponent, and initialize turns them into a chain of providers.
 * Application and ServiceManager come from the AppComponent, and the ServiceManager feeds three
 * repository providers: base dynamic, upload and activities. Those feed the presenter members
 * injector, and the module supplies the view. The presenter factory combines the two, and inject
 * passes the activity to an injector that draws a presenter from it.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepositoryModule;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateActivitiesComponentImpl implements CreateActivitiesComponent {
  private MembersInjector<CreateActivitiesActivity> activityMembersInjector;

  private Provider<CreateActivitiesPresenter> presenterProvider;

  private MembersInjector<CreateActivitiesPresenter> presenterMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseRepositoryProvider;

  private Provider<UpLoadRepository> draftRepositoryProvider;

  private Provider<ActivitiesRepository> dataRepositoryProvider;

  private Provider<CreateActivitiesContract.View> viewProvider;

  /**
   * Private, so instances come only from build(), which has already rejected a missing module or
   * AppComponent.
   */
  private CreateActivitiesComponentImpl(CreateActivitiesComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static CreateActivitiesComponentBuilder builder() {
    return new CreateActivitiesComponentBuilder();
  }

  /**
   * Order matters: each create call captures the provider fields as they stand, so the
   * ServiceManager provider must be set before the three repository providers, and those before
   * the presenter injector, or null would be passed along.
   */
  private void initialize(final CreateActivitiesComponentBuilder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Captured once from the builder. Every get() asks the AppComponent again and throws
          // NullPointerException if it returns null; the ServiceManager factory below behaves the
          // same way.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);
    // The upload repository shares the ServiceManager provider with the other two repositories, so
    // all three reach the same component-supplied ServiceManager.
    this.draftRepositoryProvider = UpLoadRepositoryFactory.create(serviceManagerProvider);
    this.dataRepositoryProvider = ActivitiesRepositoryModule.create(serviceManagerProvider);
    this.presenterMembersInjector =
        CreatePresenterInjector.create(
            applicationProvider, baseRepositoryProvider, draftRepositoryProvider, dataRepositoryProvider);
    this.viewProvider = CreateViewFactory.create(builder.module);
    // This factory is used without memoization, so every get() builds a new presenter and asks the
    // module for a view again. Each injected activity therefore receives its own presenter.
    this.presenterProvider =
        CreatePresenterFactory.create(presenterMembersInjector, viewProvider);
    this.activityMembersInjector = CreateActivityInjector.create(presenterProvider);
  }

  @Override
  public void inject(CreateActivitiesActivity activity) {
    injectActivity(activity);
  }

  /**
   * Delegates to the activity injector, which throws NullPointerException when the activity is
   * null.
   */
  public void injectActivity(CreateActivitiesActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class CreateActivitiesComponentBuilder {
    private CreateActivitiesModule module;

    private AppComponent appComponent;

    private CreateActivitiesComponentBuilder() {}

    /**
     * Fails with IllegalStateException naming the missing type. The module is checked first, so if
     * neither input is set the message names the module.
     */
    public CreateActivitiesComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            CreateActivitiesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CreateActivitiesComponentImpl(this);
    }

    /**
     * checkNotNull rejects a null module with NullPointerException here, so build's check only
     * catches a setter that was never called.
     */
    public CreateActivitiesComponentBuilder setModule(CreateActivitiesModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CreateActivitiesComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
