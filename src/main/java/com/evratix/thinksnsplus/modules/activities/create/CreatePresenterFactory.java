/*
 * Builds a CreateActivitiesPresenter. createPresenter gets a view from the view provider,
 * constructs the presenter with it, and then runs the members injector to fill in the application
 * and the three repositories. Every get() produces a new presenter with a fresh view lookup.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreatePresenterFactory implements Factory<CreateActivitiesPresenter> {
  private final MembersInjector<CreateActivitiesPresenter> membersInjector;

  private final Provider<CreateActivitiesContract.View> viewProvider;

  public CreatePresenterFactory(
      MembersInjector<CreateActivitiesPresenter> membersInjector,
      Provider<CreateActivitiesContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreateActivitiesPresenter get() {
    return createPresenter();
  }

  public CreateActivitiesPresenter createPresenter() {
    // MembersInjectors.injectMembers hands back the instance it injected, so the returned
    // presenter already carries its repositories.
    return MembersInjectors.injectMembers(
        membersInjector, new CreateActivitiesPresenter(viewProvider.get()));
  }

  public static Factory<CreateActivitiesPresenter> create(
      MembersInjector<CreateActivitiesPresenter> membersInjector,
      Provider<CreateActivitiesContract.View> viewProvider) {
    return new CreatePresenterFactory(membersInjector, viewProvider);
  }
}
