/*
 * Builds a presenter in two steps. The constructor gets the view from viewProvider, then the
 * members injector fills the injected fields such as the repository. Those fields are therefore
 * still unset while the constructor runs.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleRankListPresenter_Factory implements Factory<CircleRankListPresenter> {
  private final MembersInjector<CircleRankListPresenter> membersInjector;

  private final Provider<CircleRankListContract.View> viewProvider;

  public CircleRankListPresenter_Factory(
      MembersInjector<CircleRankListPresenter> membersInjector,
      Provider<CircleRankListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CircleRankListPresenter get() {
    // Field injection has to follow construction because it needs an instance; each call to get
    // builds a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new CircleRankListPresenter(viewProvider.get()));
  }

  public static Factory<CircleRankListPresenter> create(
      MembersInjector<CircleRankListPresenter> membersInjector,
      Provider<CircleRankListContract.View> viewProvider) {
    return new CircleRankListPresenter_Factory(membersInjector, viewProvider);
  }
}
