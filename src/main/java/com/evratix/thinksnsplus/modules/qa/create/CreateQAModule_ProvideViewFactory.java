/*
 * Turns CreateQAModule.provideView() into a Factory for the CreateQA view, calling the module
 * afresh on every get().
 */
package com.evratix.thinksnsplus.modules.qa.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateQAModule_ProvideViewFactory implements Factory<CreateQAContract.View> {
  private final CreateQAModule module;

  public CreateQAModule_ProvideViewFactory(CreateQAModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreateQAContract.View get() {
    // A null return from provideView() becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateQAContract.View> create(CreateQAModule module) {
    return new CreateQAModule_ProvideViewFactory(module);
  }
}
