/*
 * Fills an ExpressInputPresenter's injected members after construction. The application and the
 * base dynamic repository go through shared helper classes, and injectMethods is run. The shop
 * repository is then taken from its provider into the repository field.
 * ExpressInputPresenterFactory runs this on each presenter it creates; injectRepository sets only
 * the repository.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressInputPresenterMembersInjector implements MembersInjector<ExpressInputPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<ShopRepository> repositoryProvider;

  public ExpressInputPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> repositoryProvider) {  
    // Asserts fire only when assertions are enabled. Without them, a null provider is stored and
    // fails on first use.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ExpressInputPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ShopRepository> repositoryProvider) {  
      return new ExpressInputPresenterMembersInjector(applicationProvider, baseDynamicRepositoryProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ExpressInputPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The steps run in this order on each call. The shop repository is fetched last, with one get
    // per presenter.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Writes the package-private field directly, which works only because this class shares the
    // presenter's package.
    instance.repository = repositoryProvider.get();
  }

  /**
   * Sets only the repository field and skips the application, method and base repository steps of
   * injectMembers.
   */
  public static void injectRepository(ExpressInputPresenter instance, Provider<ShopRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
