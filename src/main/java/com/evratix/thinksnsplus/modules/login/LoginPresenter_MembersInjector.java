/*
 * Fills the injectable fields of a LoginPresenter after it has been constructed. injectPresenter
 * first runs the shared base-presenter steps, which set the application, call injected methods and
 * set the base dynamic repository. It then pulls the local data source, login repository and
 * settings factory from their providers. Each provider's get is called again on every injection,
 * so whether presenters share these objects depends on how the providers are scoped.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.SettingsDataFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * dagger需要通过这个类构造注入的presenter
 * 不需要手动调用
 *
 */

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Providers are stored rather than their values, so nothing is fetched until a presenter is
   * injected.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<LocalDataSource> dataSourceProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SettingsDataFactory> settingsDataFactoryProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise a null provider fails later, at
   * injection time.
   */
  public LoginPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<LocalDataSource> dataSourceProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SettingsDataFactory> settingsDataFactoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert loginRepositoryProvider != null;
    this.loginRepositoryProvider = loginRepositoryProvider;
    assert settingsDataFactoryProvider != null;
    this.settingsDataFactoryProvider = settingsDataFactoryProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectPresenter(instance);
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<LocalDataSource> dataSourceProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SettingsDataFactory> settingsDataFactoryProvider) {
    return new LoginPresenter_MembersInjector(
        applicationProvider, repositoryProvider, dataSourceProvider, loginRepositoryProvider,
        settingsDataFactoryProvider);
  }

  /**
   * Null is rejected up front with an explicit message instead of failing inside a helper.
   * Base-class members are set before LoginPresenter's own three fields.
   */
  public void injectPresenter(LoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.evratix.common.mvp.BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    com.evratix.common.mvp.BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    instance.dataSource = dataSourceProvider.get();
    instance.loginRepository = loginRepositoryProvider.get();
    instance.settingsDataFactory = settingsDataFactoryProvider.get();
  }

  /**
   * Each static helper sets one field from its provider; unlike injectPresenter, it neither checks
   * instance for null nor runs the base steps.
   */
  public static void injectDataSource(LoginPresenter instance, Provider<LocalDataSource> dataSourceProvider) {
    instance.dataSource = dataSourceProvider.get();
  }

  public static void injectLoginRepository(LoginPresenter instance, Provider<LoginRepository> loginRepositoryProvider) {
    instance.loginRepository = loginRepositoryProvider.get();
  }

  public static void injectSettingsDataFactory(LoginPresenter instance, Provider<SettingsDataFactory> settingsDataFactoryProvider) {
    instance.settingsDataFactory = settingsDataFactoryProvider.get();
  }
}
