/*
 * Fills a UsersCardFragment's presenter field from a provider. In this component each call yields
 * a new presenter, so injecting the same fragment twice replaces its presenter.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersCardFragmentMembersInjector implements MembersInjector<UsersCardFragment> {
  private final Provider<UsersCardPresenter> presenterProvider;

  public UsersCardFragmentMembersInjector(Provider<UsersCardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UsersCardFragment> create(
      Provider<UsersCardPresenter> presenterProvider) {
    return new UsersCardFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UsersCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null fragment has already been rejected above, and the field is overwritten without
    // checking any previous value.
    instance.mPresenter = presenterProvider.get();
  }
}
