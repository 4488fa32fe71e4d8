/*
 * Supplies the avatar page's view to injection. Each get call asks the given module's provideView,
 * and if that returns null, checkNotNull throws a NullPointerException with the message shown.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractViewProviderFactory implements Factory<HeadPortraitViewContract.View> {
  private final HeadPortraitViewModule module;

  private ContractViewProviderFactory(HeadPortraitViewModule module) {
    this.module = module;
  }

  @Override
  public HeadPortraitViewContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeadPortraitViewContract.View> create(HeadPortraitViewModule module) {
    return new ContractViewProviderFactory(module);
  }
}
