/*
 * Builds a SearchHistoryPresenter in two steps: construction with a view and a SearchRepository,
 * then member injection of its remaining fields. Each get repeats both steps, so no presenter is
 * shared between calls.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.thinksnsplus.data.source.local.SearchRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchHistoryPresenterFactory
    implements Factory<SearchHistoryPresenter> {
  private final MembersInjector<SearchHistoryPresenter> membersInjector;

  private final Provider<SearchHistoryContract.View> viewProvider;

  private final Provider<SearchRepository> repositoryProvider;

  public SearchHistoryPresenterFactory(
      MembersInjector<SearchHistoryPresenter> membersInjector,
      Provider<SearchHistoryContract.View> viewProvider,
      Provider<SearchRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchHistoryPresenter get() {
    // The view is taken from its provider first, then the repository, and both go to the
    // constructor. The members injector then runs on the new instance, which is returned, so
    // injected fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchHistoryPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<SearchHistoryPresenter> create(
      MembersInjector<SearchHistoryPresenter> membersInjector,
      Provider<SearchHistoryContract.View> viewProvider,
      Provider<SearchRepository> repositoryProvider) {
    return new SearchHistoryPresenterFactory(membersInjector, viewProvider, repositoryProvider);
  }
}
