/*
 * Supplies the AreaListContract.View by calling provideView on the AreaListModule passed to the
 * builder; the presenter factory asks for it when it constructs a presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaListViewFactory implements Factory<AreaListContract.View> {
  private final AreaListModule module;
  
   public AreaListViewFactory(AreaListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AreaListContract.View get() {  
    // If provideView returns null, a NullPointerException with this message is raised here instead
    // of a null reaching the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  public static Factory<AreaListContract.View> create(AreaListModule module) {  
      return new AreaListViewFactory(module);
  }
}
