/*
 * Dagger factory that returns the view from CompleteAccountModule.provideView. A null view is
 * rejected with a NullPointerException carrying the given message, because the provides method is
 * not marked @Nullable.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteAccountViewFactory implements Factory<CompleteAccountContract.View> {
  private final CompleteAccountModule module;

  private CompleteAccountViewFactory(CompleteAccountModule module) {
    this.module = module;
  }

  @Override
  public CompleteAccountContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompleteAccountContract.View> create(CompleteAccountModule module) {
    return new CompleteAccountViewFactory(module);
  }
}
