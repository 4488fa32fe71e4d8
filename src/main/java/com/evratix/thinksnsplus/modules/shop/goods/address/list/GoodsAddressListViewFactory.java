/*
 * Supplies the GoodsAddressListContract.View by calling provideView on the module held by the
 * component; the presenter factory reads it when constructing the presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsAddressListViewFactory implements Factory<GoodsAddressListContract.View> {
  private final GoodsAddressListModule module;
  
   public GoodsAddressListViewFactory(GoodsAddressListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsAddressListContract.View get() {  
    // A null from provideView becomes a NullPointerException carrying this message, instead of a
    // null view being passed to the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  public static Factory<GoodsAddressListContract.View> create(GoodsAddressListModule module) {  
      return new GoodsAddressListViewFactory(module);
  }
}
