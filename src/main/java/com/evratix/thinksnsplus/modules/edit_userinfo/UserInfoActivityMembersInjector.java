/*
 * Injects an activity's members by handing the presenter provider it was built with to a shared
 * base-activity helper. The component creates one instance through create and calls injectMembers
 * on each activity it is asked to inject.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivityMembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public UserInfoActivityMembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A null target fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.evratix.common.base.BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }

  public static MembersInjector<UserInfoActivity> create(Provider<UserInfoPresenter> presenterProvider) {
    return new UserInfoActivityMembersInjector(presenterProvider);
  }
}
