/*
 * Turns ExpressInputModule.provideView into a provider for the component, throwing a
 * NullPointerException when the module returns null. proxyProvideView calls the module method
 * directly, without that check.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressInputViewFactory implements Factory<ExpressInputContract.View> {
  private final ExpressInputModule module;

  public ExpressInputViewFactory(ExpressInputModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ExpressInputContract.View get() {  
    // Checked on every get, so a module built with a null view fails here rather than when the
    // component is built.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpressInputContract.View> create(ExpressInputModule module) {  
    return new ExpressInputViewFactory(module);
  }

  public static ExpressInputContract.View proxyProvideView(ExpressInputModule instance) {
    return instance.provideView();
  }
}
