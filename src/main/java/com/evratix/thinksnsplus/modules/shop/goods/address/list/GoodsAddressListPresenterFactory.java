/*
 * Produces a GoodsAddressListPresenter: it constructs the presenter with the view from the view
 * provider, then runs the members injector on it. Because the component wraps this factory in
 * DoubleCheck, get runs only once per component instance.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsAddressListPresenterFactory implements Factory<GoodsAddressListPresenter> {
  private final MembersInjector<GoodsAddressListPresenter> membersInjector;
  private final Provider<GoodsAddressListContract.View> viewProvider;
  
  public GoodsAddressListPresenterFactory(MembersInjector<GoodsAddressListPresenter> membersInjector, Provider<GoodsAddressListContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public GoodsAddressListPresenter get() {  
    // Construction comes before members injection, so the application and repository are still
    // unset while the presenter's constructor runs; the injected presenter itself is what get
    // returns.
    return MembersInjectors.injectMembers(
        membersInjector, new GoodsAddressListPresenter(viewProvider.get())
    );
  }

  public static Factory<GoodsAddressListPresenter> create(MembersInjector<GoodsAddressListPresenter> membersInjector, Provider<GoodsAddressListContract.View> viewProvider) {  
      return new GoodsAddressListPresenterFactory(membersInjector, viewProvider);
  }
}
