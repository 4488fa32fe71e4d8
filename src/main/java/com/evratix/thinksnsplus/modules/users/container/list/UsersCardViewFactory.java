/*
 * Supplies the users-card contract view by asking the module each time get is called.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersCardViewFactory implements Factory<UsersCardrContract.View> {
  private final UsersCardModule module;

  public UsersCardViewFactory(UsersCardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UsersCardrContract.View get() {
    // A null from provideView becomes a NullPointerException with this message, rather than a
    // presenter built around a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersCardrContract.View> create(UsersCardModule module) {
    return new UsersCardViewFactory(module);
  }
}
