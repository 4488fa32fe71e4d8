/*
 * Fills an InfoActivity's injectable members by passing its presenter provider to
 * BaseActivityInjector; the container component builds one of these once and routes every injected
 * activity through injectMembers.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoActivityMembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<InfoContainerPresenter> presenterProvider;

  public InfoActivityMembersInjector(Provider<InfoContainerPresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise the provider is stored
    // as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoActivity> create(Provider<InfoContainerPresenter> presenterProvider) {
    return new InfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(InfoActivity instance) {
    // A null activity fails fast with a NullPointerException before the presenter provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
