/*
 * Fills a GoodsOrderMsgListPresenter's dependencies after it has been constructed. Shared base
 * setup runs first: BasePresenterMembersInjector and AppPresenterInjector receive the Application
 * and BaseDynamicRepository providers. The shop repository and data source are then read from
 * their providers and stored directly in the presenter's fields. Every provider is consulted on
 * each injectMembers call, so whether instances are shared depends entirely on the providers
 * passed in.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.ChannelDataFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import javax.inject.Provider;

public final class GoodsOrderMsgListPresenterMembersInjector
    implements dagger.MembersInjector<GoodsOrderMsgListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  /**
   * Its value ends up in the presenter's dataSource field.
   */
  private final Provider<ChannelDataFactory> dataSourceProvider;

  public GoodsOrderMsgListPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ChannelDataFactory> dataSourceProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert shopRepositoryProvider != null;
    this.shopRepositoryProvider = shopRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static dagger.MembersInjector<GoodsOrderMsgListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ChannelDataFactory> dataSourceProvider) {
    return new GoodsOrderMsgListPresenterMembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        shopRepositoryProvider,
        dataSourceProvider);
  }

  @Override
  public void injectMembers(GoodsOrderMsgListPresenter instance) {
    // A null presenter is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base steps run before this class's own fields, in the order: application, injectMethods,
    // base dynamic repository.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    // Runs after injectApplication and before the repository fields are assigned. Moving it would
    // change which members are already set when it runs.
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);

    // These two fields are assigned directly rather than through a helper, so they must stay
    // reachable from this package.
    instance.shopRepository = shopRepositoryProvider.get();
    instance.dataSource = dataSourceProvider.get();
  }
}
