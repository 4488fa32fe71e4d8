/*
 * Creates one `GoodsDetailContanerPresenter` per component, lazily, and gives the activity a
 * provider for it rather than the presenter itself. On first request, the presenter is constructed
 * with the module's view and then receives the application, the base method injection, a dynamic
 * repository and a shop repository, all drawn from the `AppComponent`. `build` refuses to proceed
 * until both the module and the `AppComponent` have been set.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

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
 * Wires GoodsDetailActivity's presenter from the module's view (its fragment) and the
 * AppComponent's application and server clients.
 */
public final class DaggerGoodsDetailConaterComponent implements GoodsDetailConaterComponent {

  /**
   * Wrapped in `DoubleCheck`, so the first `get()` creates and injects the presenter and every
   * later `get()` returns that same instance.
   */
  private Provider<GoodsDetailContanerPresenter> presenterProvider;

  private DaggerGoodsDetailConaterComponent(Builder builder) {
    // Captured once here, but the method references below call into it only when the presenter is
    // first requested.
    final AppComponent appComponent = builder.appComponent;
    // Runs after the constructor, so the presenter's constructor cannot rely on any of these
    // members.
    final MembersInjector<GoodsDetailContanerPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
      BasePresenterMembersInjector.injectMethods(instance);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
      // Assigned directly, so `mShopRepository` must stay accessible from this package.
      instance.mShopRepository = ShopRepositoryFactory.create(appComponent::serviceManager).get();
    };
    // The module's view is read when the presenter is first built, not when the component is
    // built.
    this.presenterProvider = DoubleCheck.provider(() -> MembersInjectors.injectMembers(presenterMembersInjector,
        new GoodsDetailContanerPresenter(builder.goodsDetailContaerPresenterModule.provideContractView$main())));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GoodsDetailActivity activity) {
    // Hands over the provider, so the presenter is built only when it is first requested from it.
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private GoodsDetailContaerPresenterModule goodsDetailContaerPresenterModule;
    private AppComponent appComponent;

    private Builder() {}

    public GoodsDetailConaterComponent build() {
      // Each check throws `NullPointerException` carrying this message when the matching builder
      // method was never called.
      Preconditions.checkNotNull(goodsDetailContaerPresenterModule, GoodsDetailContaerPresenterModule.class.getCanonicalName() + " must be set");
      Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerGoodsDetailConaterComponent(this);
    }

    public Builder goodsDetailContaerPresenterModule(GoodsDetailContaerPresenterModule module) {
      // Null is rejected in the setter, so `build` only fails for a setter that was skipped.
      this.goodsDetailContaerPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
