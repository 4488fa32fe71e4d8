/*
 * Builds a single `GoodsListPresenter` on first request and injects it with the application, the
 * base method injection, a dynamic repository, a shop repository and two local DAOs created from
 * the application. Unlike the activity components, `inject` ignores its fragment argument and only
 * forces the presenter to be built. The builder throws `IllegalStateException` if either the
 * module or the `AppComponent` is missing.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires GoodsListFragment's presenter from the module's view and the AppComponent's application
 * and server clients; the presenter hands itself to the view when injected.
 */
public final class DaggerGoodsListPresenterComponent implements GoodsListPresenterComponent {

  /**
   * `DoubleCheck` allows at most one presenter per component. `GoodsListFragment` builds a new
   * component in each `onCreate`, so each fragment instance gets its own presenter.
   */
  private Provider<GoodsListPresenter> presenterProvider;

  private DaggerGoodsListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each `get()` reads the `AppComponent` again and throws `NullPointerException` with this
    // message if it returns null.
    final Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
    final Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNull(builder.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
    // Runs after the constructor has received the view, so none of these members exist during
    // construction.
    final MembersInjector<GoodsListPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
      BasePresenterMembersInjector.injectMethods(instance);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(serviceManagerProvider));
      instance.mShopRepository = ShopRepositoryFactory.create(serviceManagerProvider).get();
      // Both DAOs are created here from the application each time a presenter is injected, which
      // happens once per component.
      instance.mSearchHistoryBeanGreenDao = new SearchHistoryBeanGreenDaoImpl(applicationProvider.get());
      instance.mGoodsCategoriesBeanGreenDao = new GoodsCategoriesBeanGreenDaoImpl(applicationProvider.get());
    };
    // The module's view is read when the presenter is first built, not at build time.
    this.presenterProvider = DoubleCheck.provider(() -> MembersInjectors.injectMembers(presenterMembersInjector,
        new GoodsListPresenter(builder.goodsListPresenterModule.provideContractView$main())));
  }

  @Override
  public void inject(GoodsListFragment fragment) {
    // The returned presenter is discarded: creating it is the whole effect, and the fragment
    // parameter is not used.
    presenterProvider.get();
  }

  public static final class Builder {
    private GoodsListPresenterModule goodsListPresenterModule;
    private AppComponent appComponent;

    private Builder() {}

    public GoodsListPresenterComponent build() {
      // A missing module or component throws `IllegalStateException` here, while the setters
      // reject a null argument with `NullPointerException`.
      if (goodsListPresenterModule == null) {
        throw new IllegalStateException(GoodsListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsListPresenterComponent(this);
    }

    public Builder goodsListPresenterModule(GoodsListPresenterModule goodsListPresenterModule) {
      this.goodsListPresenterModule = Preconditions.checkNotNull(goodsListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
