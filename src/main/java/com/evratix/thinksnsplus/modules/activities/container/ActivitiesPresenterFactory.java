/*
 * Builds an ActivitiesContainerPresenter. createPresenter fetches a view from the view provider,
 * passes it to the presenter's constructor, and then runs the members injector to fill in the
 * application and repositories before returning. Each get() builds a fresh presenter; any reuse
 * comes from a caller that memoizes this factory.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivitiesPresenterFactory implements Factory<ActivitiesContainerPresenter> {
  private final MembersInjector<ActivitiesContainerPresenter> membersInjector;

  private final Provider<ActivitiesMainContract.ContainerView> viewProvider;

  public ActivitiesPresenterFactory(
      MembersInjector<ActivitiesContainerPresenter> membersInjector,
      Provider<ActivitiesMainContract.ContainerView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ActivitiesContainerPresenter get() {
    return createPresenter();
  }

  public ActivitiesContainerPresenter createPresenter() {
    // MembersInjectors.injectMembers returns the instance it just injected, so the caller receives
    // the populated presenter, not a bare one.
    return MembersInjectors.injectMembers(
        membersInjector, new ActivitiesContainerPresenter(viewProvider.get()));
  }

  public static Factory<ActivitiesContainerPresenter> create(
      MembersInjector<ActivitiesContainerPresenter> membersInjector,
      Provider<ActivitiesMainContract.ContainerView> viewProvider) {
    return new ActivitiesPresenterFactory(membersInjector, viewProvider);
  }
}
