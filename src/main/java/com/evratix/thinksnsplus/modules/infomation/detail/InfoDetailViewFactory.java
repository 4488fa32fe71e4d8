/*
 * Supplies the detail view by asking the InfoDetailModule on every get, and throws
 * NullPointerException if the module returns null.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoDetailViewFactory implements Factory<InfoDetailContract.View> {
  private final InfoDetailModule module;

  public InfoDetailViewFactory(InfoDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InfoDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideInfoDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoDetailContract.View> create(InfoDetailModule module) {
    return new InfoDetailViewFactory(module);
  }
}
