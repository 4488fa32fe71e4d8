/*
 * Hands a GoodsOrderMsgListFragment its presenter. Each injectMembers call reads the provider
 * given at construction once and writes the result straight into the fragment's presenter field.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import javax.inject.Provider;

public final class GoodsOrderMsgListFragmentMembersInjector
    implements dagger.MembersInjector<GoodsOrderMsgListFragment> {
  private final Provider<GoodsOrderMsgListPresenter> presenterProvider;

  public GoodsOrderMsgListFragmentMembersInjector(
      Provider<GoodsOrderMsgListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<GoodsOrderMsgListFragment> create(
      Provider<GoodsOrderMsgListPresenter> presenterProvider) {
    return new GoodsOrderMsgListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsOrderMsgListFragment instance) {
    // A null fragment fails here with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field gets whatever the provider returns. With the cached provider the component passes
    // in, every fragment injected through one component receives the same presenter instance.
    instance.presenter = presenterProvider.get();
  }
}
