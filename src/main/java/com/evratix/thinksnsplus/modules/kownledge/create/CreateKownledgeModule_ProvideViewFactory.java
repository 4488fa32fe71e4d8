/*
 * Supplies the contract view by asking the module on every get. A null from provideView becomes a
 * NullPointerException with a message instead of being handed on.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateKownledgeModule_ProvideViewFactory implements Factory<CreateKownledgeContract.View> {
  private final CreateKownledgeModule module;

  public CreateKownledgeModule_ProvideViewFactory(CreateKownledgeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreateKownledgeContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module; nothing is read from it until get is called.
   */
  public static Factory<CreateKownledgeContract.View> create(CreateKownledgeModule module) {  
    return new CreateKownledgeModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CreateKownledgeModule#provideView()}. */
  public static CreateKownledgeContract.View proxyProvideView(CreateKownledgeModule instance) {
    // Unlike get, this path returns the module's value without the null check.
    return instance.provideView();
  }
}
