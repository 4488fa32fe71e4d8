/*
 * Creates UsersCardPresenter instances in two steps. The view goes into the constructor, and the
 * remaining fields are set afterwards by the member injector.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UsersCardPresenterFactory implements Factory<UsersCardPresenter> {
  private final MembersInjector<UsersCardPresenter> membersInjector;

  private final Provider<UsersCardrContract.View> viewProvider;

  public UsersCardPresenterFactory(
      MembersInjector<UsersCardPresenter> membersInjector,
      Provider<UsersCardrContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UsersCardPresenter get() {
    // The constructor runs before injection, so inside the constructor the application and
    // repository fields are not yet set. Each call returns a distinct presenter and asks the view
    // provider again.
    return MembersInjectors.injectMembers(
        membersInjector, new UsersCardPresenter(viewProvider.get()));
  }

  public static Factory<UsersCardPresenter> create(
      MembersInjector<UsersCardPresenter> membersInjector,
      Provider<UsersCardrContract.View> viewProvider) {
    return new UsersCardPresenterFactory(membersInjector, viewProvider);
  }
}
