/*
 * Supplies the module's view to the injector. It fails on null because the provides method is not
 * marked nullable.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleRankListModule_ProvideViewFactory
    implements Factory<CircleRankListContract.View> {
  private final CircleRankListModule module;

  public CircleRankListModule_ProvideViewFactory(CircleRankListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CircleRankListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CircleRankListContract.View> create(CircleRankListModule module) {
    return new CircleRankListModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get performs.
   */
  public static CircleRankListContract.View proxyProvideView(CircleRankListModule instance) {
    return instance.provideView();
  }
}
