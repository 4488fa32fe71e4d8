/*
 * Builds the object graph that gives an InfoListFragment its presenter. initialize turns the
 * AppComponent's application and service manager into providers and feeds them into the
 * repository, cache and presenter-injector providers. It then wraps the presenter factory in
 * DoubleCheck, so one presenter exists per component instance. inject hands that presenter to a
 * fragment. Instances come only from Builder.build, which requires both the InfoListModule and the
 * AppComponent.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LocalCache;
import com.evratix.thinksnsplus.data.source.local.LocalCacheFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInfoListComponent implements InfoListComponent {
  private Provider<Application> application;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> baseDynamicRepository;

  private Provider<InfoRepository> infoRepository;

  private Provider<LocalCache> localCache;

  private MembersInjector<InfoListPresenter> presenterMembersInjector;

  private Provider<InfoListContract.View> infoListView;

  private Provider<InfoListPresenter> presenterFactory;

  private MembersInjector<InfoListFragment> fragmentMembersInjector;

  private DaggerInfoListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Copies builder.appComponent into its own field once, at construction, and reads
    // Application() from it anew on every get(). Setting a different AppComponent on the builder
    // afterwards does not affect this component. A null result throws NullPointerException.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          public Application provideApplication() {
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManager =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return provideServiceManager();
          }

          public ServiceManager provideServiceManager() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Providers are created in dependency order because each create call stores the provider
    // reference it is passed. A field still null at this point would be captured as null and fail
    // only when get() is first called.
    this.baseDynamicRepository =
        BaseDynamicRepositoryFactory.create(serviceManager);

    this.infoRepository =
        InfoRepositoryFactory.create(serviceManager);

    // MembersInjectors.noOp() means the LocalCache gets no member injection; it receives only the
    // application provider.
    this.localCache =
        LocalCacheFactory.create(MembersInjectors.noOp(), application);

    this.presenterMembersInjector =
        InfoListPresenterMembersInjector.create(
            application, baseDynamicRepository, infoRepository, localCache);

    this.infoListView =
        InfoListViewFactory.create(builder.infoListModule);

    // DoubleCheck caches the first presenter built, with locking, so concurrent first calls still
    // get one instance. As a result the view is fetched from the module, and the presenter
    // injected, only once per component, however many times inject is called.
    this.presenterFactory =
        DoubleCheck.provider(InfoListPresenterFactory.create(presenterMembersInjector, infoListView));

    this.fragmentMembersInjector = InfoListFragmentMembersInjector.create(presenterFactory);
  }

  @Override
  public void inject(InfoListFragment fragment) {
    // Each call puts the same cached presenter into the given fragment. A null fragment throws
    // NullPointerException.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InfoListModule infoListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so with neither set the exception names
     * InfoListModule.
     */
    public InfoListComponent build() {
      if (infoListModule == null) {
        throw new IllegalStateException(InfoListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoListComponent(this);
    }

    public Builder infoListModule(InfoListModule infoListModule) {
      // A null argument throws NullPointerException at once rather than at build(). A second call
      // replaces the earlier module.
      this.infoListModule = Preconditions.checkNotNull(infoListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
