/*
 * Builds an add-address presenter in two steps: the constructor receives the view from
 * viewProvider, then the members injector fills in the other dependencies and the same instance is
 * returned. Each get repeats both steps; caching, if any, is up to the caller.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddGoodsAddressPresenter_Factory implements Factory<AddGoodsAddressPresenter> {
  private final MembersInjector<AddGoodsAddressPresenter>
      membersInjector;

  private final Provider<AddGoodsAddressContract.View> viewProvider;

  public AddGoodsAddressPresenter_Factory(
      MembersInjector<AddGoodsAddressPresenter> membersInjector,
      Provider<AddGoodsAddressContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddGoodsAddressPresenter get() {
    // The constructor runs before injection, so the presenter's constructor can use the view but
    // not the Application or repository set afterwards.
    return MembersInjectors.injectMembers(membersInjector, new AddGoodsAddressPresenter(viewProvider.get()));
  }

  public static Factory<AddGoodsAddressPresenter> create(
      MembersInjector<AddGoodsAddressPresenter> membersInjector,
      Provider<AddGoodsAddressContract.View> viewProvider) {
    return new AddGoodsAddressPresenter_Factory(membersInjector, viewProvider);
  }
}
