/*
 * Completes a SendGoodsPresenter after construction. Shared base helpers run first, receiving the
 * Application and BaseDynamicRepository providers. The shop repository and goods remote source are
 * then taken from their providers and assigned straight to the presenter's fields. Providers are
 * read on every injectMembers call, so instance sharing is decided by the providers passed in, not
 * here.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.GoodsRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import javax.inject.Provider;

public final class SendGoodsPresenterMembersInjector implements dagger.MembersInjector<SendGoodsPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  /**
   * Its value is stored in the presenter's goodsRemoteSource field.
   */
  private final Provider<GoodsRemoteSource> goodsRemoteSourceProvider;

  public SendGoodsPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<GoodsRemoteSource> goodsRemoteSourceProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert shopRepositoryProvider != null;
    this.shopRepositoryProvider = shopRepositoryProvider;
    assert goodsRemoteSourceProvider != null;
    this.goodsRemoteSourceProvider = goodsRemoteSourceProvider;
  }

  public static dagger.MembersInjector<SendGoodsPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<GoodsRemoteSource> goodsRemoteSourceProvider) {
    return new SendGoodsPresenterMembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        shopRepositoryProvider,
        goodsRemoteSourceProvider);
  }

  @Override
  public void injectMembers(SendGoodsPresenter instance) {
    // Null is refused before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base setup precedes the screen-specific fields: application first, then injectMethods, then
    // the base dynamic repository.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    // Sits between injectApplication and the repository assignments; moving it changes which
    // members already hold values when it runs.
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);

    // Direct field writes require shopRepository and goodsRemoteSource to be visible from this
    // package.
    instance.shopRepository = shopRepositoryProvider.get();
    instance.goodsRemoteSource = goodsRemoteSourceProvider.get();
  }
}
