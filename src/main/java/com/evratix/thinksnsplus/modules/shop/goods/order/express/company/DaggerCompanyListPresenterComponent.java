/*
 * Creates CompanyListPresenter once per component. The builder requires the module and the
 * AppComponent. The provider constructs the presenter with the module's view, then sets its
 * application, base dynamic repository and ShopRepository. inject asks the provider for that
 * presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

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
 * Wires CompanyListFragment's presenter from the module's view and the AppComponent's application
 * and server clients.
 */
public final class DaggerCompanyListPresenterComponent implements CompanyListPresenterComponent {

  /**
   * Wrapped in DoubleCheck, so every get returns the same presenter.
   */
  private Provider<CompanyListPresenter> presenterProvider;

  private DaggerCompanyListPresenterComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Sets fields on the presenter right after its constructor, inside the provider.
    final MembersInjector<CompanyListPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
      BasePresenterMembersInjector.injectMethods(instance);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
      instance.mShopRepository = ShopRepositoryFactory.create(appComponent::serviceManager).get();
    };
    this.presenterProvider = DoubleCheck.provider(() -> MembersInjectors.injectMembers(presenterMembersInjector,
        new CompanyListPresenter(builder.companyListPresenterModule.provideContractView$main())));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CompanyListFragment fragment) {
    // The first call creates and injects the presenter, and later calls return the same one. The
    // presenter got its view through the constructor from the module.
    presenterProvider.get();
  }

  public static final class Builder {
    private CompanyListPresenterModule companyListPresenterModule;
    private AppComponent appComponent;

    private Builder() {}

    public CompanyListPresenterComponent build() {
      // build fails at once, naming whichever part was not set.
      Preconditions.checkNotNull(companyListPresenterModule, CompanyListPresenterModule.class.getCanonicalName() + " must be set");
      Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerCompanyListPresenterComponent(this);
    }

    public Builder companyListPresenterModule(CompanyListPresenterModule module) {
      // The builder's setters reject null, so build only checks for parts never set.
      this.companyListPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
