/*
 * Adapts the module's provideView to a provider; get calls it every time and turns a null view
 * into NullPointerException with a message.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoViewFactory implements Factory<UserInfoContract.View> {
  private final UserInfoModule userInfoModule;

  public UserInfoViewFactory(UserInfoModule userInfoModule) {
    assert userInfoModule != null;
    this.userInfoModule = userInfoModule;
  }

  @Override
  public UserInfoContract.View get() {
    return Preconditions.checkNotNull(userInfoModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create is how the component builds it, with the module taken from its Builder.
   */
  public static Factory<UserInfoContract.View> create(UserInfoModule userInfoModule) {
    return new UserInfoViewFactory(userInfoModule);
  }

  /** Proxies {@link UserInfoModule#provideView()}. */
  public static UserInfoContract.View provideUserInfoView(UserInfoModule instance) {
    // Unlike get, this passes a null view straight through.
    return instance.provideView();
  }
}
