/*
 * Wires the object graph for the activities container screen. A builder collects an
 * ActivitiesContainerPresenterModule and an AppComponent, and initialize turns them into a chain
 * of providers. Application and ServiceManager come from the AppComponent, and the ServiceManager
 * feeds both repository providers. Those providers and the Application feed the presenter members
 * injector, while the module supplies the view. The presenter provider combines the view with that
 * injector, and inject hands it to the activity injector.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepositoryModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivitiesContainerComponentImpl implements ActivitiesContainerComponent {
  private MembersInjector<ActivitiesActivity> activityMembersInjector;

  private Provider<ActivitiesContainerPresenter> presenterProvider;

  private MembersInjector<ActivitiesContainerPresenter> presenterMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseRepositoryProvider;

  private Provider<ActivitiesRepository> dataRepositoryProvider;

  private Provider<ActivitiesMainContract.ContainerView> viewProvider;

  /**
   * Private, so instances come only from the builder's build(), which has already checked that
   * both inputs are set.
   */
  private ActivitiesContainerComponentImpl(ActivitiesContainerComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ActivitiesContainerComponentBuilder builder() {
    return new ActivitiesContainerComponentBuilder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they stand at that
   * moment, so every provider must be assigned before anything that takes it. Moving the
   * ServiceManager provider below the repository providers would hand them null.
   */
  private void initialize(final ActivitiesContainerComponentBuilder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured once from the builder. get() asks it again on every call
          // and throws NullPointerException with this message if it returns null; the
          // ServiceManager factory below works the same way.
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
    // Both repository providers wrap the same ServiceManager provider, so each reaches the
    // AppComponent's ServiceManager on demand.
    this.baseRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);
    this.dataRepositoryProvider = ActivitiesRepositoryModule.create(serviceManagerProvider);
    this.presenterMembersInjector =
        ActivitiesPresenterInjector.create(
            applicationProvider, baseRepositoryProvider, dataRepositoryProvider);
    // The view comes from the module the builder received, so a screen must set its own module
    // before build.
    this.viewProvider = ActivitiesContainerViewFactory.create(builder.module);
    // DoubleCheck makes this provider build the presenter on the first get() and return that same
    // instance afterwards. One component instance therefore yields one presenter, and the module
    // is asked for the view only once.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(ActivitiesPresenterFactory.create(presenterMembersInjector, viewProvider));
    this.activityMembersInjector = ActivitiesActivityInjector.create(presenterProvider);
  }

  @Override
  public void inject(ActivitiesActivity activity) {
    injectActivity(activity);
  }

  /**
   * Delegates to the activity members injector, which throws NullPointerException when the
   * activity is null.
   */
  public void injectActivity(ActivitiesActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class ActivitiesContainerComponentBuilder {
    private ActivitiesContainerPresenterModule module;

    private AppComponent appComponent;

    private ActivitiesContainerComponentBuilder() {}

    /**
     * Fails fast with IllegalStateException naming the missing type. The module is checked first,
     * so if both inputs are unset the message names the module.
     */
    public ActivitiesContainerComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ActivitiesContainerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivitiesContainerComponentImpl(this);
    }

    /**
     * checkNotNull rejects null at set time with NullPointerException, so the null checks in build
     * only catch setters that were never called.
     */
    public ActivitiesContainerComponentBuilder setModule(
        ActivitiesContainerPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ActivitiesContainerComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
