/*
 * Fills a presenter's injected members from four providers. The application and base-repository
 * steps go through shared helpers, while the upload repository and verification data source are
 * assigned directly. The component creates one through create; the two static inject methods each
 * set a single field from a given provider, outside injectMembers.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.VerifyDataFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenterMembersInjector implements MembersInjector<UserInfoPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<UpLoadRepository> repositoryProvider2;

  private final Provider<VerifyDataFactory> dataSourceProvider;

  public UserInfoPresenterMembersInjector(
      Provider<Application> appProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<UpLoadRepository> repositoryProvider2,
      Provider<VerifyDataFactory> dataSourceProvider) {
    // These assert checks only run when the JVM has assertions enabled; otherwise a null provider
    // fails later, at injection.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert repositoryProvider2 != null;
    this.repositoryProvider2 = repositoryProvider2;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set and the base method injection runs while the repository fields below
    // are still unassigned by this injector.
    BasePresenterMembersInjector.injectApplication(instance, appProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // Each get is called once per injection, so a presenter keeps whatever instances the providers
    // returned at that moment.
    instance.upLoadRepository = repositoryProvider2.get();
    instance.verifyDataFactory = dataSourceProvider.get();
  }

  public static MembersInjector<UserInfoPresenter> create(
      Provider<Application> appProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<UpLoadRepository> repositoryProvider2,
      Provider<VerifyDataFactory> dataSourceProvider) {
    return new UserInfoPresenterMembersInjector(
        appProvider, repositoryProvider, repositoryProvider2, dataSourceProvider);
  }

  /**
   * Unlike injectMembers, there is no null check here: a null instance throws NullPointerException
   * on the assignment.
   */
  public static void injectRepository(UserInfoPresenter instance, Provider<UpLoadRepository> repositoryProvider) {
    instance.upLoadRepository = repositoryProvider.get();
  }

  public static void injectDataSource(UserInfoPresenter instance, Provider<VerifyDataFactory> dataSourceProvider) {
    instance.verifyDataFactory = dataSourceProvider.get();
  }
}
