/*
 * Supplies the users container view by asking the UsersContainerModule on every get(), with no
 * caching.
 */
package com.evratix.thinksnsplus.modules.users.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersContainerViewFactory implements Factory<UsersContainerContract.View> {
  private final UsersContainerModule module;

  public UsersContainerViewFactory(UsersContainerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UsersContainerContract.View get() {
    return provideView();
  }

  public UsersContainerContract.View provideView() {
    // A null view from the module becomes a NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideUsersContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersContainerContract.View> create(UsersContainerModule module) {
    return new UsersContainerViewFactory(module);
  }
}
