/*
 * Builds the object graph for the head portrait screen and injects a presenter into
 * HeadPortraitViewActivity. Builder collects a HeadPortraitViewModule and an AppComponent.
 * initialize() then chains providers, from the app-level Application and ServiceManager through
 * the repository to a single presenter. inject() hands that presenter provider's result to the
 * activity through its members injector.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHeadPortraitViewComponent implements HeadPortraitViewComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<HeadPortraitViewPresenter> presenterMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<HeadPortraitViewContract.View> contractViewProvider;

  private Provider<HeadPortraitViewPresenter> presenterProvider;

  private MembersInjector<HeadPortraitViewActivity> activityMembersInjector;

  /**
   * The assert only fires when assertions are on. Builder.build() is what really guarantees both
   * inputs are set.
   */
  private DaggerHeadPortraitViewComponent(Builder builder) {    
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }


  private void initialize(final Builder builder) {  
    // Copies builder.appComponent once, then asks it again on every get(). A null result throws
    // NullPointerException with the quoted message, and nothing is cached here.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {    
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {    
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The order matters: each factory captures the provider fields assigned before it, so moving a
    // line up would capture null.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        ApplicationPresenterFactory.create(
            applicationProvider, baseDynamicRepositoryProvider);

    this.contractViewProvider =
        ContractViewProviderFactory.create(builder.module);

    // DoubleCheck memoizes the factory, so every injection from this component gets the same
    // presenter, created on the first get().
    this.presenterProvider =
        DoubleCheck.provider(PresenterFactory.create(presenterMembersInjector, contractViewProvider));

    // The activity's injector receives the memoized provider, not a presenter.
    this.activityMembersInjector =
        HeadPortraitViewActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HeadPortraitViewActivity activity) {  
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HeadPortraitViewModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Both inputs are required. Each missing one gives an IllegalStateException naming its class,
     * and the module is checked first.
     */
    public HeadPortraitViewComponent build() {  
      if (module == null) {  
        throw new IllegalStateException(HeadPortraitViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHeadPortraitViewComponent(this);
    }

    /**
     * Rejects null at set time, so build() can only fail for an input that was never set.
     */
    public Builder setModule(HeadPortraitViewModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
