/*
 * Sets a SearchHistoryFragment's presenter field from a provider, either through injectMembers,
 * which rejects a null fragment, or through the static injectFragmentWithPresenter.
 */
package com.evratix.thinksnsplus.modules.search.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryFragmentMembersInjector
    implements MembersInjector<SearchHistoryFragment> {
  private final Provider<SearchHistoryPresenter> presenterProvider;

  public SearchHistoryFragmentMembersInjector(
      Provider<SearchHistoryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchHistoryFragment> create(
      Provider<SearchHistoryPresenter> presenterProvider) {
    return new SearchHistoryFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from the provider; with SearchHistoryPresenterFactory that is
    // a new presenter, replacing any earlier one on the fragment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragmentWithPresenter(
      SearchHistoryFragment instance, Provider<SearchHistoryPresenter> presenterProvider) {
    // There is no null check here: a null instance fails with a NullPointerException on the field
    // write, after the provider has already been called.
    instance.presenter = presenterProvider.get();
  }
}
