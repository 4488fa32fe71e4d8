/*
 * Assigns a GoodsAddressListFragment's presenter field from the presenter provider; the goods
 * address list component creates this injector and calls it whenever its inject method runs, and
 * with its DoubleCheck provider each call yields the same presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsAddressListFragmentMembersInjector implements MembersInjector<GoodsAddressListFragment>{
  private final Provider<GoodsAddressListPresenter> presenterProvider;
  
  public GoodsAddressListFragmentMembersInjector(Provider<GoodsAddressListPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsAddressListFragment> create(Provider<GoodsAddressListPresenter> presenterProvider) {  
      return new GoodsAddressListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsAddressListFragment instance) {  
    // A null fragment throws NullPointerException before the provider is used, so no presenter is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
