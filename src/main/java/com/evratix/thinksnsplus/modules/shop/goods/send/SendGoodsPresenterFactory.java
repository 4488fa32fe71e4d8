/*
 * Builds a fresh SendGoodsPresenter on each get(). The view from the view provider goes into the
 * constructor, and the members injector then fills the remaining fields. Reuse across calls comes
 * only from the DoubleCheck wrapper the component adds.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendGoodsPresenterFactory implements Factory<SendGoodsPresenter> {
  private final dagger.MembersInjector<SendGoodsPresenter> membersInjector;

  private final Provider<SendGoodsContract.View> viewProvider;

  public SendGoodsPresenterFactory(
      dagger.MembersInjector<SendGoodsPresenter> membersInjector,
      Provider<SendGoodsContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SendGoodsPresenter get() {
    // The presenter is fully constructed before its members are injected, so its constructor sees
    // only the view.
    return MembersInjectors.injectMembers(membersInjector, new SendGoodsPresenter(viewProvider.get()));
  }

  public static Factory<SendGoodsPresenter> create(
      dagger.MembersInjector<SendGoodsPresenter> membersInjector,
      Provider<SendGoodsContract.View> viewProvider) {
    return new SendGoodsPresenterFactory(membersInjector, viewProvider);
  }
}
