/*
 * Creates one `GoodsOrderPresenter` per component, lazily, and passes a provider for it to the
 * order activity through `BaseActivityInjector`. On first request, the presenter is built with the
 * module's view and then given the application, the base method injection, a dynamic repository
 * and a shop repository from the `AppComponent`. Both builder inputs must be set, or `build`
 * throws.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires GoodsOrderActivity's presenter from the module's view (its fragment) and the
 * AppComponent's application and server clients.
 */
public final class DaggerGoodsOrderComponent implements GoodsOrderComponent {

  /**
   * `DoubleCheck` makes the first `get()` construct and inject the presenter and every later
   * `get()` return that same instance.
   */
  private Provider<GoodsOrderPresenter> presenterProvider;

  private DaggerGoodsOrderComponent(Builder builder) {
    // The `AppComponent` is captured now, but the method references below use it only when the
    // presenter is first requested.
    final AppComponent appComponent = builder.appComponent;
    // Applied after the constructor, so the constructor cannot use any of these injected members.
    final MembersInjector<GoodsOrderPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
      BasePresenterMembersInjector.injectMethods(instance);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
      // Written directly to the field, so `mShopRepository` must remain reachable from this
      // package.
      instance.mShopRepository = ShopRepositoryFactory.create(appComponent::serviceManager).get();
    };
    // The module's view is read when the presenter is first built.
    this.presenterProvider = DoubleCheck.provider(() -> MembersInjectors.injectMembers(presenterMembersInjector,
        new GoodsOrderPresenter(builder.goodsOrderPresenterModule.provideContractView$main())));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GoodsOrderActivity activity) {
    // Only the provider is handed over, so building the presenter waits for its first `get()`.
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private GoodsOrderPresenterModule goodsOrderPresenterModule;
    private AppComponent appComponent;

    private Builder() {}

    public GoodsOrderComponent build() {
      // Throws `NullPointerException` with this message when `goodsOrderPresenterModule` was never
      // set, and the next line does the same for `appComponent`.
      Preconditions.checkNotNull(goodsOrderPresenterModule, GoodsOrderPresenterModule.class.getCanonicalName() + " must be set");
      Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerGoodsOrderComponent(this);
    }

    public Builder goodsOrderPresenterModule(GoodsOrderPresenterModule module) {
      // A null module is rejected at the setter rather than at `build`.
      this.goodsOrderPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
