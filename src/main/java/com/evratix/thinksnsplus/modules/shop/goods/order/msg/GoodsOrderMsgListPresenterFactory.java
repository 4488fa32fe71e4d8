/*
 * Creates a GoodsOrderMsgListPresenter on each get(). The view is fetched from the view provider
 * and passed to the constructor. The members injector then fills the presenter's remaining fields
 * before it is returned. No caching happens here; the component wraps this factory in DoubleCheck
 * for that.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsOrderMsgListPresenterFactory implements Factory<GoodsOrderMsgListPresenter> {
  private final dagger.MembersInjector<GoodsOrderMsgListPresenter> membersInjector;

  private final Provider<GoodsOrderMsgListContract.View> viewProvider;

  public GoodsOrderMsgListPresenterFactory(
      dagger.MembersInjector<GoodsOrderMsgListPresenter> membersInjector,
      Provider<GoodsOrderMsgListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public GoodsOrderMsgListPresenter get() {
    // Construction precedes injection, so the presenter's constructor runs before any injected
    // field is set and cannot rely on them.
    return MembersInjectors.injectMembers(
        membersInjector, new GoodsOrderMsgListPresenter(viewProvider.get()));
  }

  public static Factory<GoodsOrderMsgListPresenter> create(
      dagger.MembersInjector<GoodsOrderMsgListPresenter> membersInjector,
      Provider<GoodsOrderMsgListContract.View> viewProvider) {
    return new GoodsOrderMsgListPresenterFactory(membersInjector, viewProvider);
  }
}
