/*
 * Dagger factory that returns the view from MinePresenterModule. Preconditions.checkNotNull throws
 * NullPointerException with the given message if the module returns null.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinePresenterModule_ProvideMineContractViewFactory implements Factory<MineContract.View> {
  private final MinePresenterModule module;

  public MinePresenterModule_ProvideMineContractViewFactory(MinePresenterModule module) {
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    return Preconditions.checkNotNull(module.provideMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.View> create(MinePresenterModule module) {
    return new MinePresenterModule_ProvideMineContractViewFactory(module);
  }
}
