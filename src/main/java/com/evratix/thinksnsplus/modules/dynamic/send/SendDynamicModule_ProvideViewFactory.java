/*
 * Adapts SendDynamicModule.provideView to a Factory. Each get calls the module and turns a null
 * view into a NullPointerException, because provideView is not marked nullable. create builds the
 * factory, while proxyProvideView calls the module directly without that null check.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendDynamicModule_ProvideViewFactory implements Factory<SendDynamicContract.View> {
  private final SendDynamicModule module;

  public SendDynamicModule_ProvideViewFactory(SendDynamicModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SendDynamicContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendDynamicContract.View> create(SendDynamicModule module) {
    return new SendDynamicModule_ProvideViewFactory(module);
  }

  /** Proxies {@link SendDynamicModule#provideView()}. */
  public static SendDynamicContract.View proxyProvideView(SendDynamicModule instance) {
    return instance.provideView();
  }
}
