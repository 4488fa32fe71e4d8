/*
 * Gives an AreaListFragment its presenter by taking one from the presenter provider each time
 * injectMembers runs; the area list component creates this injector in initialize and calls it
 * from inject.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaListFragmentMembersInjector implements MembersInjector<AreaListFragment>{
  private final Provider<AreaListPresenter> presenterProvider;
  
  public AreaListFragmentMembersInjector(Provider<AreaListPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AreaListFragment> create(Provider<AreaListPresenter> presenterProvider) {  
      return new AreaListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AreaListFragment instance) {  
    // A null fragment fails at once with NullPointerException, before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
