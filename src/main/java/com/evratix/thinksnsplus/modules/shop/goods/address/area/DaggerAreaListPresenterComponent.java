/*
 * Wires the area list screen: the builder gathers an AreaListModule and an AppComponent, the
 * constructor runs initialize to chain the providers, and inject hands a presenter to an
 * AreaListFragment. Application and ServiceManager come from the AppComponent, the ServiceManager
 * feeds the repository provider, and both feed the presenter's members injector. The view comes
 * from the module, and the presenter provider is wrapped in DoubleCheck, so every fragment
 * injected through one component instance gets the same presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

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

public final class DaggerAreaListPresenterComponent implements AreaListPresenterComponent {
  /**
   * The provider and injector fields are assigned once in initialize, which the private
   * constructor always runs, and inject only reads them afterwards.
   */
  private Provider<Application> applicationProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private Provider<AreaListContract.View> viewProvider;
  private Provider<AreaListPresenter> presenterProvider;
  private MembersInjector<AreaListPresenter> presenterMembersInjector;
  private MembersInjector<AreaListFragment> fragmentMembersInjector;

    @Override
    public void inject(AreaListFragment fragment) {
        // Entry point that the component interface declares; it only forwards to the fragment
        // injector.
        injectAreaListFragment(fragment);
    }

    private DaggerAreaListPresenterComponent(AreaListPresenterComponentBuilder builder) {  
      assert builder != null;
      // build has already checked the module and AppComponent, so initialize can read both from
      // the builder without null checks.
      initialize(builder);
  }

  public static AreaListPresenterComponentBuilder builder() {  
      return new AreaListPresenterComponentBuilder();
  }

  private void initialize(final AreaListPresenterComponentBuilder builder) {
    // Each anonymous factory copies builder.appComponent into its own field when it is created, so
    // calling the builder setter again later has no effect on this component; every get asks the
    // AppComponent again.
    this.applicationProvider = new Factory<Application>(){
                        private final AppComponent appComponent = builder.appComponent;
      @Override public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    this.serviceManagerProvider = new Factory<ServiceManager>(){
                        private final AppComponent appComponent = builder.appComponent;
      @Override public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method"
        );
      }
    };
    // The order of these assignments matters: each create call receives providers assigned above
    // it, so moving a line up would hand over a null provider, and the constructors' asserts would
    // trip when assertions are enabled.
    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);
    this.presenterMembersInjector = AreaListPresenterMembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);
    this.viewProvider = AreaListViewFactory.create(builder.areaListModule);
    // DoubleCheck caches the first result, so the first get constructs and injects the presenter,
    // and later gets return that same object; for example, injecting two fragments through this
    // component gives both one presenter.
    this.presenterProvider = DoubleCheck.provider(AreaListPresenterFactory.create(presenterMembersInjector, viewProvider));
    this.fragmentMembersInjector = AreaListFragmentMembersInjector.create(presenterProvider);
  }

    public void injectAreaListFragment(AreaListFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

  /**
   * Collects the two inputs the component needs; it can only be obtained through builder(), and
   * build can be called more than once, each time producing a separate component.
   */
  public static final class AreaListPresenterComponentBuilder {
      private AreaListModule areaListModule;
      
      private AppComponent appComponent;
    
    private AreaListPresenterComponentBuilder() {}
   
    public AreaListPresenterComponent build() {  
      // Both inputs are required; for example, calling build after setting only the module throws
      // IllegalStateException naming AppComponent.
      if (areaListModule == null) {
        throw new IllegalStateException(AreaListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAreaListPresenterComponent(this);
    }
    
    public AreaListPresenterComponentBuilder areaListModule(AreaListModule areaListModule) {  
      // Passing null throws NullPointerException at once, so the checks in build only catch a
      // setter that was never called.
      this.areaListModule = Preconditions.checkNotNull(areaListModule);
    
      return this;
    }
    
    public AreaListPresenterComponentBuilder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
    
      return this;
    }
  }
}
