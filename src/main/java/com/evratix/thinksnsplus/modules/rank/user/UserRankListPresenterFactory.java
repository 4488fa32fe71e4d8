/*
 * Creates a UserRankListPresenter by calling its constructor with the provided view and then
 * running the presenter's member injector on it. Each get() builds a new presenter; reuse comes
 * from the DoubleCheck wrapper the component puts around this factory.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRankListPresenterFactory implements Factory<UserRankListPresenter> {
  private final MembersInjector<UserRankListPresenter> membersInjector;

  private final Provider<UserRankListContract.View> viewProvider;

  public UserRankListPresenterFactory(
      MembersInjector<UserRankListPresenter> membersInjector,
      Provider<UserRankListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserRankListPresenter get() {
    // The constructor runs before member injection, so fields set by injection are not yet
    // available inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new UserRankListPresenter(viewProvider.get()));
  }

  public static Factory<UserRankListPresenter> create(
      MembersInjector<UserRankListPresenter> membersInjector,
      Provider<UserRankListContract.View> viewProvider) {
    return new UserRankListPresenterFactory(membersInjector, viewProvider);
  }
}
