/*
 * Fills in the members a GoodsAddressListPresenter inherits: it passes the application provider
 * and the presenter to the common MVP helper, runs that helper's method injection, and passes the
 * repository provider to the app-level helper. The presenter factory invokes injectMembers right
 * after construction, using providers the component builds from AppComponent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsAddressListPresenterMembersInjector implements MembersInjector<GoodsAddressListPresenter>{
  /**
   * Application provider that the component reads from AppComponent.
   */
  private final Provider<Application> applicationProvider;
  /**
   * Repository provider that the component builds from the ServiceManager it reads from
   * AppComponent.
   */
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  
   public GoodsAddressListPresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<GoodsAddressListPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {  
      return new GoodsAddressListPresenterMembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsAddressListPresenter instance) {  
      
    // A null presenter is rejected with NullPointerException before any helper runs.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are handed on without being opened here; base-level members are dealt with
    // before the app-level repository.
    BasePresenterMembersInjector.injectApplication(instance, this.applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, this.baseDynamicRepositoryProvider);
  }
}
