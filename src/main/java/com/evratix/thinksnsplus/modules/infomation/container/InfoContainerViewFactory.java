/*
 * Supplies the container view by asking the InfoContainerModule on each get, and turns a null from
 * the module into a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoContainerViewFactory implements Factory<InfoMainContract.InfoContainerView> {
  private final InfoContainerModule module;

  public InfoContainerViewFactory(InfoContainerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InfoMainContract.InfoContainerView get() {
    return Preconditions.checkNotNull(
        module.provideInfoContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module must not be null; only the assert in the constructor checks it.
   */
  public static Factory<InfoMainContract.InfoContainerView> create(InfoContainerModule module) {
    return new InfoContainerViewFactory(module);
  }
}
