/*
 * Sets the presenter field of a UserRankListFragment from a provider. The field is
 * package-private, so this injector in the same package can assign it directly.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRankListFragmentMembersInjector implements MembersInjector<UserRankListFragment> {
  private final Provider<UserRankListPresenter> presenterProvider;

  @Override
  public void injectMembers(UserRankListFragment arg0) {
    injectPresenter(arg0);

  }

  public UserRankListFragmentMembersInjector(Provider<UserRankListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserRankListFragment> create(Provider<UserRankListPresenter> presenterProvider) {
    return new UserRankListFragmentMembersInjector(presenterProvider);
  }

  /**
   * Rejects a null fragment with NullPointerException. Each call asks the provider, which the
   * component caches, so repeated injection yields the same presenter.
   */
  public void injectPresenter(UserRankListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that takes the provider per call and does not check the fragment for null.
   */
  public static void injectPresenterWith(
      UserRankListFragment instance, Provider<UserRankListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();}
}
