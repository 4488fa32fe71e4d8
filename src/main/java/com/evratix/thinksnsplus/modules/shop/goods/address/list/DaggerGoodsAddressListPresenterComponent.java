/*
 * Wires the goods address list screen: the builder takes a GoodsAddressListModule and an
 * AppComponent, and the constructor's call to initialize builds a chain of providers that inject
 * uses to give a GoodsAddressListFragment its presenter. Application and ServiceManager are read
 * from the AppComponent; the ServiceManager backs the BaseDynamicRepository provider, and both go
 * into the presenter's members injector. The module supplies the view, and DoubleCheck around the
 * presenter provider makes one component instance hand the same presenter to each fragment it
 * injects.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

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

public final class DaggerGoodsAddressListPresenterComponent implements GoodsAddressListPresenterComponent {
  /**
   * Assigned once in initialize during construction and read afterwards only through inject, so
   * none is null once the constructor returns.
   */
  private Provider<Application> applicationProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private Provider<GoodsAddressListContract.View> viewProvider;
  private Provider<GoodsAddressListPresenter> presenterProvider;
  private MembersInjector<GoodsAddressListPresenter> presenterMembersInjector;
  private MembersInjector<GoodsAddressListFragment> fragmentMembersInjector;

    @Override
    public void inject(GoodsAddressListFragment fragment) {
        // Interface method; it does nothing but forward to the fragment injector.
        injectGoodsAddressListFragment(fragment);
    }

    private DaggerGoodsAddressListPresenterComponent(GoodsAddressListPresenterComponentBuilder builder) {  
      assert builder != null;
      // Only build calls this constructor, after confirming the module and AppComponent are set,
      // so initialize can read them directly.
      initialize(builder);
  }

  public static GoodsAddressListPresenterComponentBuilder builder() {  
      return new GoodsAddressListPresenterComponentBuilder();
  }

  private void initialize(final GoodsAddressListPresenterComponentBuilder builder) {
    // The AppComponent reference is copied into the factory when it is created, so a later call to
    // the builder's setter leaves this component unchanged; the application is fetched again from
    // the AppComponent on every get.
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
    // Each create call here uses providers assigned on earlier lines; reordering these lines would
    // pass a null provider, which the asserts in the receiving constructors catch when assertions
    // are enabled.
    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);
    this.presenterMembersInjector = GoodsAddressListPresenterMembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);
    this.viewProvider = GoodsAddressListViewFactory.create(builder.goodsAddressListModule);
    // With DoubleCheck only the first get constructs and injects a presenter; a second fragment
    // injected through the same component receives that same cached presenter.
    this.presenterProvider = DoubleCheck.provider(GoodsAddressListPresenterFactory.create(presenterMembersInjector, viewProvider));
    this.fragmentMembersInjector = GoodsAddressListFragmentMembersInjector.create(presenterProvider);
  }

    public void injectGoodsAddressListFragment(GoodsAddressListFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

  /**
   * Holds the module and AppComponent until build; its constructor is private, so callers reach it
   * only through builder().
   */
  public static final class GoodsAddressListPresenterComponentBuilder {
      private GoodsAddressListModule goodsAddressListModule;
      
      private AppComponent appComponent;
    
    private GoodsAddressListPresenterComponentBuilder() {}
   
    public GoodsAddressListPresenterComponent build() {  
      // Both values must be set first; for example, a builder given only the AppComponent throws
      // IllegalStateException naming GoodsAddressListModule.
      if (goodsAddressListModule == null) {
        throw new IllegalStateException(GoodsAddressListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsAddressListPresenterComponent(this);
    }
    
    public GoodsAddressListPresenterComponentBuilder goodsAddressListModule(GoodsAddressListModule goodsAddressListModule) {  
      // A null argument throws NullPointerException here, so build's checks only catch a setter
      // that was skipped.
      this.goodsAddressListModule = Preconditions.checkNotNull(goodsAddressListModule);
    
      return this;
    }
    
    public GoodsAddressListPresenterComponentBuilder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
    
      return this;
    }
  }
}
