/*
 * Gives a CreateActivitiesActivity its presenter. injectMembers rejects a null activity and then
 * delegates to BaseActivityInjector.injectPresenter with the provider fixed at construction.
 * Whether two activities share a presenter depends only on that provider.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActivityInjector implements MembersInjector<CreateActivitiesActivity> {
  private final Provider<CreateActivitiesPresenter> presenterProvider;

  public CreateActivityInjector(Provider<CreateActivitiesPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateActivitiesActivity> create(
      Provider<CreateActivitiesPresenter> presenterProvider) {
    return new CreateActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateActivitiesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }

  /**
   * Forwards to injectMembers, so both entry points share the same null check.
   */
  public void injectActivity(CreateActivitiesActivity instance) {
    injectMembers(instance);
  }
}
