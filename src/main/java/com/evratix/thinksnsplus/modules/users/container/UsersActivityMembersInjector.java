/*
 * Injects a UsersPresenter into a UsersActivity by passing the stored presenter provider to
 * BaseActivityInjector.injectPresenter; create is the static entry point the component uses.
 */
package com.evratix.thinksnsplus.modules.users.container;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersActivityMembersInjector implements MembersInjector<UsersActivity> {
  private final Provider<UsersPresenter> presenterProvider;

  public UsersActivityMembersInjector(Provider<UsersPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UsersActivity> create(Provider<UsersPresenter> presenterProvider) {
    return new UsersActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UsersActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
