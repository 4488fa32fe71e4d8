/*
 * Fills the fields of a HeadPortraitViewPresenter after it is constructed. First the application
 * is injected from its provider and the base injection methods run. Then the base dynamic
 * repository is set from its provider. Last, the account and upload repositories are created new
 * on each injectMembers call from the app component's ServiceManager.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter's base members, then the repositories it uploads and saves through.
 */
public final class ApplicationPresenterFactory implements MembersInjector<HeadPortraitViewPresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> repositoryProvider;

  private ApplicationPresenterFactory(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * This is the only way to build one, since the constructor is private.
   */
  public static MembersInjector<HeadPortraitViewPresenter> create(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new ApplicationPresenterFactory(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HeadPortraitViewPresenter instance) {
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // Both repositories share one ServiceManager taken from AppApplication's component, so that
    // component must exist before any presenter is injected.
    ServiceManager serviceManager = AppApplication.getAppComponent().serviceManager();
    instance.mAccountRepository = new AccountRepository(serviceManager);
    instance.mUpLoadRepository = new UpLoadRepository(serviceManager);
  }
}
