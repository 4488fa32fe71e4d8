/*
 * Sets the fields a UsersCardPresenter inherits beyond its constructor. The three helper calls run
 * in a fixed order: the application is set first, then the base injector's method step, then the
 * dynamic repository. The providers are stored once and read on each injection.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersCardPresenterMembersInjector implements MembersInjector<UsersCardPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public UsersCardPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UsersCardPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new UsersCardPresenterMembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(UsersCardPresenter instance) {
    // Fails fast on null instead of passing it to the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The method-injection step runs after the application is in place but before the repository
    // is injected, so reordering these lines changes what that step can see.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    // The repository provider is read here for each presenter that is injected.
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }
}
