/*
 * Keeps five providers and, for each presenter handed to injectMembers, fills the base-level
 * members first and the three fields declared in CompleteAccountPresenter last.
 * CompleteAccountPresenterModule calls it on each presenter that it constructs, so a presenter
 * leaves the factory with its repositories set.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.SearchDataFactory;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter's base members, then its repositories.
 */
public final class CompleteAccountPresenterFactory implements MembersInjector<CompleteAccountPresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<SearchDataFactory> searchDataFactoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private CompleteAccountPresenterFactory(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<SearchDataFactory> searchDataFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.searchDataFactoryProvider = searchDataFactoryProvider;
  }

  /**
   * Static entry used to wire the factory from the five providers, in the same order as the
   * constructor.
   */
  public static MembersInjector<CompleteAccountPresenter> create(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<SearchDataFactory> searchDataFactoryProvider) {
    return new CompleteAccountPresenterFactory(applicationProvider, baseDynamicRepositoryProvider,
        userRepositoryProvider, accountRepositoryProvider, searchDataFactoryProvider);
  }

  @Override
  public void injectMembers(CompleteAccountPresenter instance) {
    // The application is injected before injectMethods and the repository injection; the
    // base-level steps all run before the subclass fields are assigned.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    // The provider itself is passed, so AppPresenterInjector decides when to call get().
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Each get() call asks its provider; whether that yields a shared or a new instance depends on
    // how the provider is scoped.
    instance.mUserRepository = userRepositoryProvider.get();
    instance.mAccountRepository = accountRepositoryProvider.get();
    instance.mSearchDataFactory = searchDataFactoryProvider.get();
  }
}
