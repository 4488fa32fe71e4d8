/*
 * Fills in what a UserRankListPresenter's constructor does not receive. In order, it sets the
 * Application, runs the injected methods, and sets the BaseDynamicRepository the presenter uses
 * for ranking requests. The presenter factory calls it right after construction.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRankListPresenterMembersInjector
    implements MembersInjector<UserRankListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public UserRankListPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(UserRankListPresenter instance) {
    // A null presenter throws NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }

  /**
   * Only wraps the constructor, which asserts that both providers are non-null.
   */
  public static MembersInjector<UserRankListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new UserRankListPresenterMembersInjector(
        applicationProvider, repositoryProvider);
  }
}
