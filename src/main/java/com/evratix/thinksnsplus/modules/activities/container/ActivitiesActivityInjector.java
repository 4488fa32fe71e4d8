/*
 * Gives an ActivitiesActivity its presenter. injectMembers rejects a null activity, then passes
 * the activity and the presenter provider to BaseActivityInjector.injectPresenter, which does the
 * assignment. The provider is fixed at construction, so every activity injected through one
 * instance draws from the same provider.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesActivityInjector implements MembersInjector<ActivitiesActivity> {
  private final Provider<ActivitiesContainerPresenter> presenterProvider;

  public ActivitiesActivityInjector(Provider<ActivitiesContainerPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivitiesActivity> create(
      Provider<ActivitiesContainerPresenter> presenterProvider) {
    return new ActivitiesActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivitiesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }

  /**
   * Forwards to injectMembers, so both entry points share the same null check.
   */
  public void injectActivity(ActivitiesActivity instance) {
    injectMembers(instance);
  }
}
