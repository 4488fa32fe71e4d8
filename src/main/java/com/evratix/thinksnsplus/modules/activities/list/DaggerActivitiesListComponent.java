/*
 * Builds the activities list component by hand. initialize turns the app component into
 * application and service manager providers and derives the dynamic and activities repositories
 * from the service manager. It wraps presenter creation in DoubleCheck, so one component hands out
 * a single presenter. Each presenter is built with the module's view, then receives the
 * application, its method injection, the dynamic repository and finally the activities repository.
 * inject sets that presenter on the fragment, and Builder.build requires both the module and the
 * app component.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepositoryModule;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 活动列表的注入：presenter 取视图、应用与活动仓库
 */
public final class DaggerActivitiesListComponent implements ActivitiesListComponent {
  private Provider<ActivitiesListPresenter> presenterProvider;

  private DaggerActivitiesListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Resolved on each get, so a null from the app component fails only when first used, with the
    // given message.
    final Provider<Application> applicationProvider = new Factory<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<ServiceManager> serviceManagerProvider = new Factory<ServiceManager>() {
      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both repository providers share the same service manager provider.
    final Provider<BaseDynamicRepository> baseRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);
    final Provider<ActivitiesRepository> repositoryProvider = ActivitiesRepositoryModule.create(serviceManagerProvider);
    // DoubleCheck keeps the first presenter built, so later inject calls on this component get the
    // same instance.
    this.presenterProvider = DoubleCheck.provider(new Factory<ActivitiesListPresenter>() {
      @Override
      public ActivitiesListPresenter get() {
        // The module is read when the presenter is first built, not during initialize.
        ActivitiesListPresenter instance = new ActivitiesListPresenter(builder.activitiesListModule.provideView());
        // Base members are injected before the activities repository field is set.
        BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
        BasePresenterMembersInjector.injectMethods(instance);
        AppPresenterInjector.injectBaseDynamicRepository(instance, baseRepositoryProvider);
        // Assigned directly, because the Kotlin lateinit property is public.
        instance.mActivitiesRepository = repositoryProvider.get();
        return instance;
      }
    });
  }

  @Override
  public void inject(ActivitiesListFragment fragment) {
    fragment.mActivitiesListPresenter = presenterProvider.get();
  }

  public static final class Builder {
    private ActivitiesListModule activitiesListModule;

    private AppComponent appComponent;

    private Builder() {}

    public ActivitiesListComponent build() {
      // Both checks run before construction, so missing setup fails at build rather than at the
      // first injection.
      if (activitiesListModule == null) {
        throw new IllegalStateException(ActivitiesListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivitiesListComponent(this);
    }

    public Builder activitiesListModule(ActivitiesListModule activitiesListModule) {
      // checkNotNull rejects a null module right away.
      this.activitiesListModule = Preconditions.checkNotNull(activitiesListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects a null app component right away.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
