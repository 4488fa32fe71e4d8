/*
 * Sets a HomeActivity's presenter from a supplied HomePresenter provider; create wraps the
 * constructor, and injectMembers rejects a null activity before handing the activity and provider
 * to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeActivityMembersInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> presenterProvider) {
    return new HomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // HomeComponentImpl passes a DoubleCheck-wrapped provider here, so activities injected through
    // one component share one presenter.
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
