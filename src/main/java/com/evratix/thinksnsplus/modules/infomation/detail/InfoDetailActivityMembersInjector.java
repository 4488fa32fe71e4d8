/*
 * Fills an InfoDetailActivity's injectable members by passing its presenter provider to
 * BaseActivityInjector; the detail component builds one of these once and sends each injected
 * activity through injectMembers.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoDetailActivityMembersInjector implements MembersInjector<InfoDetailActivity> {
  private final Provider<InfoDetailPresenter> presenterProvider;

  public InfoDetailActivityMembersInjector(Provider<InfoDetailPresenter> presenterProvider) {
    // Checked only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoDetailActivity> create(Provider<InfoDetailPresenter> presenterProvider) {
    return new InfoDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(InfoDetailActivity instance) {
    // A null activity is rejected with a NullPointerException before the presenter provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
