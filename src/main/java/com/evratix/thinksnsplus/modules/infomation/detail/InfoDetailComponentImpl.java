/*
 * Wires the dependency graph for InfoDetailActivity. A Builder collects an AppComponent and an
 * InfoDetailModule, and initialize builds all providers once. Application and ServiceManager are
 * read from the AppComponent, both repositories are built on the ServiceManager provider, and the
 * presenter is constructed with the module's view, injected with the repositories and cached per
 * component. inject casts its argument and passes it to the activity injector, which reads that
 * cached presenter.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoDetailComponentImpl implements InfoDetailComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<InfoRepository> infoRepositoryProvider;

  private MembersInjector<InfoDetailPresenter> presenterMembersInjector;

  private Provider<InfoDetailContract.View> viewProvider;

  private Provider<InfoDetailPresenter> presenterProvider;

  private MembersInjector<InfoDetailActivity> activityMembersInjector;

  private InfoDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get calls the AppComponent again and throws NullPointerException rather than return
    // null.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return getApplication();
      }

      public Application getApplication() {
        return Preconditions.checkNotNull(
          appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return getServiceManager();
      }

      public ServiceManager getServiceManager() {
        return Preconditions.checkNotNull(
          appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The repositories depend on the ServiceManager provider, so it must be set up first.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.infoRepositoryProvider = InfoRepositoryFactory.create(serviceManagerProvider);

    // Needs the Application and both repository providers, so it comes after them.
    this.presenterMembersInjector =
        InfoDetailPresenterMembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, infoRepositoryProvider);

    // Reads the module from the Builder, which build has already checked for null.
    this.viewProvider = InfoDetailViewFactory.create(builder.detailModule);

    // DoubleCheck keeps one presenter per component: the first get creates it and later gets
    // return the same object.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(InfoDetailPresenterFactory.create(presenterMembersInjector, viewProvider));

    // Created last since it needs the cached presenter provider.
    this.activityMembersInjector =
        InfoDetailActivityMembersInjector.create(presenterProvider);

  }

  @Override
  public void inject(Object activity) {
    // Passing anything other than an InfoDetailActivity throws ClassCastException here.
    injectActivity((InfoDetailActivity) activity);
  }

  public void injectActivity(InfoDetailActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private InfoDetailModule detailModule;

    private Builder() {
    }

    /**
     * Both inputs are required, and the module is checked before the AppComponent.
     */
    public InfoDetailComponent build() {
      if (detailModule == null) {
        throw new IllegalStateException(InfoDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new InfoDetailComponentImpl(this);
    }

    public Builder detailModule(InfoDetailModule detailModule) {
      // Null fails here at once, so build only sees null for a setter never called.
      this.detailModule = Preconditions.checkNotNull(detailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
