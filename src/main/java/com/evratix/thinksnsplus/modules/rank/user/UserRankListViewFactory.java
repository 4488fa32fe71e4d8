/*
 * Adapts UserRankListModule.provideView to a Dagger factory. get() throws when the module returns
 * null, while proxyProvideView returns the module's value unchecked.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRankListViewFactory implements Factory<UserRankListContract.View> {
  private final UserRankListModule module;

  public UserRankListViewFactory(UserRankListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserRankListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRankListContract.View> create(UserRankListModule module) {
    return new UserRankListViewFactory(module);
  }

  public static UserRankListContract.View proxyProvideView(UserRankListModule instance) {
    return instance.provideView();
  }
}
