/*
 * Creates LogisticListPresenter once per component. The builder requires the module and the
 * AppComponent. The provider constructs the presenter with the module's view from
 * provideContractView, then sets its application, base dynamic repository and ShopRepository from
 * the AppComponent. inject asks the provider for that presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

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
 * Wires LogisticListFragment's presenter from the module's view and the AppComponent's application
 * and server clients.
 */
public final class DaggerLogisticListPresenterComponent implements LogisticListPresenterComponent {

  /**
   * Wrapped in DoubleCheck, so every get on this component returns the same presenter.
   */
  private Provider<LogisticListPresenter> presenterProvider;

  private DaggerLogisticListPresenterComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Sets fields on the presenter right after its constructor, inside the provider.
    final MembersInjector<LogisticListPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
      BasePresenterMembersInjector.injectMethods(instance);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
      instance.mShopRepository = ShopRepositoryFactory.create(appComponent::serviceManager).get();
    };
    this.presenterProvider = DoubleCheck.provider(() -> MembersInjectors.injectMembers(presenterMembersInjector,
        new LogisticListPresenter(builder.logisticListPresenterModule.provideContractView())));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LogisticListFragment fragment) {
    // The first call creates and injects the presenter, and later calls return the same instance.
    presenterProvider.get();
  }

  public static final class Builder {
    private LogisticListPresenterModule logisticListPresenterModule;
    private AppComponent appComponent;

    private Builder() {}

    public LogisticListPresenterComponent build() {
      // build fails at once, naming whichever part was not set.
      Preconditions.checkNotNull(logisticListPresenterModule, LogisticListPresenterModule.class.getCanonicalName() + " must be set");
      Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerLogisticListPresenterComponent(this);
    }

    public Builder logisticListPresenterModule(LogisticListPresenterModule module) {
      // The builder's setters reject null, so build only checks for parts never set.
      this.logisticListPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
