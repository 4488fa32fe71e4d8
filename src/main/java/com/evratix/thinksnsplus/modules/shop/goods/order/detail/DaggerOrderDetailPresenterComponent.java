/*
 * Creates OrderDetailPresenter for OrderDetailActivity. The builder requires the presenter module
 * and the AppComponent, and the constructor turns them into a single provider. That provider
 * constructs the presenter with the module's view and then sets its fields from the AppComponent.
 * DoubleCheck keeps one presenter per component instance.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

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
 * Wires OrderDetailActivity's presenter from the module's view (its fragment) and the
 * AppComponent's application and server clients.
 */
public final class DaggerOrderDetailPresenterComponent implements OrderDetailPresenterComponent {

  /**
   * Wrapped in DoubleCheck, so every get on this component returns the same presenter.
   */
  private Provider<OrderDetailPresenter> presenterProvider;

  private DaggerOrderDetailPresenterComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Sets fields on a presenter that is already constructed. It runs inside the provider right
    // after the constructor, before the presenter is handed out.
    final MembersInjector<OrderDetailPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
      BasePresenterMembersInjector.injectMethods(instance);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
      instance.mShopRepository = ShopRepositoryFactory.create(appComponent::serviceManager).get();
    };
    // Creation is deferred until the provider is first asked, not done when the component is
    // built.
    this.presenterProvider = DoubleCheck.provider(() -> MembersInjectors.injectMembers(presenterMembersInjector,
        new OrderDetailPresenter(builder.orderDetailPresenterModule.provideContractView$main())));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    // Passes the provider, not a presenter, to the activity's base injector.
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private OrderDetailPresenterModule orderDetailPresenterModule;
    private AppComponent appComponent;

    private Builder() {}

    public OrderDetailPresenterComponent build() {
      // build fails at once, naming whichever of the two parts was not set.
      Preconditions.checkNotNull(orderDetailPresenterModule, OrderDetailPresenterModule.class.getCanonicalName() + " must be set");
      Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerOrderDetailPresenterComponent(this);
    }

    public Builder orderDetailPresenterModule(OrderDetailPresenterModule module) {
      // The builder's setters reject null, so build only has to check for parts that were never
      // set.
      this.orderDetailPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
