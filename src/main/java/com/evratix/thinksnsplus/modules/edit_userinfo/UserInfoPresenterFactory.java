/*
 * Creates presenters: get builds a new presenter from the current view, then runs the members
 * injector on it before returning it.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<UserInfoContract.View> viewProvider;

  public UserInfoPresenterFactory(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<UserInfoContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Constructor injection happens first, then field and method injection, so the injected fields
    // are still unset inside the presenter's constructor. Each call makes a new presenter; any
    // sharing comes from the caller's wrapping.
    return MembersInjectors.injectMembers(membersInjector, new UserInfoPresenter(viewProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<UserInfoContract.View> viewProvider) {
    return new UserInfoPresenterFactory(membersInjector, viewProvider);
  }
}
