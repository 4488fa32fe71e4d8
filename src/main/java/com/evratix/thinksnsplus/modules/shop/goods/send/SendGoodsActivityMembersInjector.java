/*
 * Hands a SendGoodsActivity its presenter through BaseActivityInjector.injectPresenter, passing
 * along the provider itself rather than a presenter fetched here.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import com.evratix.common.base.BaseActivityInjector;

import javax.inject.Provider;

public final class SendGoodsActivityMembersInjector implements dagger.MembersInjector<SendGoodsActivity> {
  private final Provider<SendGoodsPresenter> presenterProvider;

  public SendGoodsActivityMembersInjector(Provider<SendGoodsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SendGoodsActivity> create(
      Provider<SendGoodsPresenter> presenterProvider) {
    return new SendGoodsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendGoodsActivity instance) {
    // A null activity is rejected before the provider is handed anywhere.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
