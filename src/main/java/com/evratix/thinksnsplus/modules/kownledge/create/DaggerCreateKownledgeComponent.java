/*
 * Dagger component that wires the knowledge create screen. The Builder collects a
 * CreateKownledgeModule and an AppComponent, and initialize chains providers from those two roots.
 * The chain runs from the application and service manager, through the repositories and category
 * dao, the presenter members injector, the module's view and the presenter factory, to the
 * activity injector. inject only delegates to that last injector.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.CategoryDao;
import com.evratix.thinksnsplus.data.source.local.CategoryDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepository;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateKownledgeComponent implements CreateKownledgeComponent {
  private Provider<Application> applicationProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private Provider<UpLoadRepository> fileRepositoryProvider;
  private Provider<CategoryDao> categoryStoreProvider;
  private Provider<ChapterRepository> knowledgeRepositoryProvider;
  private MembersInjector<CreateKownledgePresenter> presenterMembersInjector;
  private Provider<CreateKownledgeContract.View> provideViewProvider;
  private Provider<CreateKownledgePresenter> presenterProvider;
  private MembersInjector<CreateKownledgeActivity> createKownledgeActivityMembersInjector;

  /**
   * Only the Builder constructs this, after build has checked both inputs.
   */
  private DaggerCreateKownledgeComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each create call takes providers assigned earlier in this method. Moving a line
   * above one of its inputs would pass a null provider.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>() {
      // The app component is captured once at wiring time; the application is fetched from it on
      // every get, and a null return throws.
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
    // The three repositories all take the same service manager provider.
    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);
    this.fileRepositoryProvider = UpLoadRepositoryFactory.create(serviceManagerProvider);
    // The category dao needs only the application and has no extra members to inject, so it gets a
    // no-op members injector.
    this.categoryStoreProvider = CategoryDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.knowledgeRepositoryProvider = ChapterRepositoryFactory.create(serviceManagerProvider);
    this.presenterMembersInjector =
        CreateKownledgePresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            fileRepositoryProvider,
            categoryStoreProvider,
            knowledgeRepositoryProvider);
    // The view comes from the module the builder received, so each component is tied to that one
    // view.
    this.provideViewProvider = CreateKownledgeModule_ProvideViewFactory.create(builder.module);
    this.presenterProvider = CreateKownledgePresenter_Factory.create(presenterMembersInjector, provideViewProvider);
    this.createKownledgeActivityMembersInjector =
        CreateKownledgeActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CreateKownledgeActivity mCreateKownledgeActivity) {
    createKownledgeActivityMembersInjector.injectMembers(mCreateKownledgeActivity);
  }

  public static final class Builder {
    private CreateKownledgeModule module;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public CreateKownledgeComponent build() {
      // Both inputs are required. A missing one fails here with IllegalStateException naming its
      // class, rather than later inside a provider.
      if (module == null) {
        throw new IllegalStateException(CreateKownledgeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateKownledgeComponent(this);
    }
  
    public Builder setModule(CreateKownledgeModule module) {
      // Setters reject null at once via checkNotNull and return the builder for chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
