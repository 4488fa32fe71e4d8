/*
 * Sets a GoodsContainerViewPagerFragment's repository field to the ShopRepository taken from the
 * given provider each time injectMembers runs; create and the public constructor build the same
 * injector.
 */
package com.evratix.thinksnsplus.modules.shop.goods.container;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsContainerViewPagerFragmentMembersInjector implements MembersInjector<GoodsContainerViewPagerFragment>{
  private final Provider<ShopRepository> repositoryProvider;
  
  public GoodsContainerViewPagerFragmentMembersInjector(Provider<ShopRepository> repositoryProvider) {  
    assert repositoryProvider != null;
    // The assert only checks for null when assertions are enabled; otherwise a null provider is
    // stored and fails later, when injectMembers calls get.
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GoodsContainerViewPagerFragment> create(Provider<ShopRepository> repositoryProvider) {  
      return new GoodsContainerViewPagerFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GoodsContainerViewPagerFragment instance) {  
    // A null fragment throws NullPointerException before the repository provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
