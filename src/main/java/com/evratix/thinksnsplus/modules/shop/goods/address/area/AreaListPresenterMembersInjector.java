/*
 * Sets the members an AreaListPresenter inherits: the application and method injection through the
 * common MVP helper, then the BaseDynamicRepository through the app-level helper. The presenter
 * factory calls injectMembers right after constructing each presenter, with providers the
 * component derives from AppComponent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaListPresenterMembersInjector implements MembersInjector<AreaListPresenter>{
  /**
   * Provides the application that the component reads from AppComponent.
   */
  private final Provider<Application> applicationProvider;
  /**
   * The component builds this provider from the ServiceManager it reads from AppComponent.
   */
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  
   public AreaListPresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<AreaListPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {  
      return new AreaListPresenterMembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(AreaListPresenter instance) {  
      
    // A null presenter is rejected before any helper is called, so no helper ever sees null.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers go to the helpers as they are, and this method never calls get on them itself;
    // base-level members are handled before the app-level repository.
    BasePresenterMembersInjector.injectApplication(instance, this.applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, this.baseDynamicRepositoryProvider);
  }
}
