/*
 * Completes a constructed SearchHistoryPresenter. It sets the presenter's Application, runs its
 * injectable methods and sets its BaseDynamicRepository, taking each value from a provider at
 * injection time.
 */
package com.evratix.thinksnsplus.modules.search.history;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryPresenterMembersInjector
    implements MembersInjector<SearchHistoryPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public SearchHistoryPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchHistoryPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new SearchHistoryPresenterMembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SearchHistoryPresenter instance) {
    // A null presenter fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is set before injectMethods is called and the repository only after it, so
    // reordering these steps changes which fields are already set when those methods run.
    com.evratix.common.mvp.BasePresenterMembersInjector.injectApplication(
        instance, applicationProvider);
    com.evratix.common.mvp.BasePresenterMembersInjector.injectMethods(instance);
    // This BaseDynamicRepository is a separate dependency from the SearchRepository passed to the
    // presenter's constructor; the presenter receives both.
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }
}
