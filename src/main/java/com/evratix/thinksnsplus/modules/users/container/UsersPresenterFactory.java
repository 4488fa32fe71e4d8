/*
 * Builds a new UsersPresenter on each get(): the view is fetched from the view provider and passed
 * to the constructor, and the members injector then fills the remaining fields.
 */
package com.evratix.thinksnsplus.modules.users.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UsersPresenterFactory implements Factory<UsersPresenter> {
  private final MembersInjector<UsersPresenter> membersInjector;
  private final Provider<UsersContainerContract.View> viewProvider;

  public UsersPresenterFactory(
      MembersInjector<UsersPresenter> membersInjector,
      Provider<UsersContainerContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UsersPresenter get() {
    return providePresenter();
  }

  public UsersPresenter providePresenter() {
    // Construction comes first, so injected fields are still unset inside the UsersPresenter
    // constructor; MembersInjectors.injectMembers returns the same instance once injection is
    // done.
    return MembersInjectors.injectMembers(
        membersInjector, new UsersPresenter(viewProvider.get()));
  }

  public static Factory<UsersPresenter> create(
      MembersInjector<UsersPresenter> membersInjector,
      Provider<UsersContainerContract.View> viewProvider) {
    return new UsersPresenterFactory(membersInjector, viewProvider);
  }
}
