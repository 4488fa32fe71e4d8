/*
 * Supplies the add-address view by calling the module's provideView on each get.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddGoodsAddressModule_ProvideViewFactory
    implements Factory<AddGoodsAddressContract.View> {
  private final AddGoodsAddressModule module;

  public AddGoodsAddressModule_ProvideViewFactory(AddGoodsAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddGoodsAddressContract.View get() {
    // A null from provideView throws NullPointerException with this message, so a missing view
    // surfaces when the presenter is first built.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddGoodsAddressContract.View> create(AddGoodsAddressModule module) {
    return new AddGoodsAddressModule_ProvideViewFactory(module);
  }
}
