/*
 * Fills the fragment's presenter field from a provider. injectMembers is used through the
 * component, and injectPresenter sets the same field on a given instance. Each call asks the
 * provider again.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleRankListFragment_MembersInjector implements MembersInjector<CircleRankListFragment> {
  private final Provider<CircleRankListPresenter> presenterProvider;

  public CircleRankListFragment_MembersInjector(Provider<CircleRankListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CircleRankListFragment> create(
      Provider<CircleRankListPresenter> presenterProvider) {
    return new CircleRankListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CircleRankListFragment instance) {
    // A null fragment fails at once with a clear message instead of failing later on a null
    // reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CircleRankListFragment instance, Provider<CircleRankListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
