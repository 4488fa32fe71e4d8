/*
 * Supplies the send-goods view by returning, on each get(), the result of the module's
 * provideView.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendGoodsViewFactory implements Factory<SendGoodsContract.View> {
  private final SendGoodsModule module;

  public SendGoodsViewFactory(SendGoodsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SendGoodsContract.View get() {
    // A null from provideView is turned into a NullPointerException here, before any presenter is
    // built with it.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendGoodsContract.View> create(SendGoodsModule module) {
    return new SendGoodsViewFactory(module);
  }
}
