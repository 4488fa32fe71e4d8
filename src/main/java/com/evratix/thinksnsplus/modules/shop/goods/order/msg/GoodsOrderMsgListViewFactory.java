/*
 * Supplies the screen's view by returning, on each get(), what the module's provideView gives.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsOrderMsgListViewFactory implements Factory<GoodsOrderMsgListContract.View> {
  private final GoodsOrderMsgListModule module;

  public GoodsOrderMsgListViewFactory(GoodsOrderMsgListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsOrderMsgListContract.View get() {
    // A null view from the module becomes a NullPointerException here instead of reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsOrderMsgListContract.View> create(GoodsOrderMsgListModule module) {
    return new GoodsOrderMsgListViewFactory(module);
  }
}
