/*
 * Builds EditGoodsDetailActivity's presenter from the module's contract view, fills its fields
 * from the AppComponent and hands it to the activity. The builder needs both the module and the
 * AppComponent. The constructor prepares a lazy, single-instance provider, and inject passes that
 * provider to BaseActivityInjector.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires EditGoodsDetailActivity's presenter from the module's view (its fragment) and the
 * AppComponent's application and server clients.
 */
public final class DaggerEditGoodsDetailComponent implements EditGoodsDetailComponent {

  private Provider<EditGoodsDetailPresenter> presenterProvider;

  private DaggerEditGoodsDetailComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Fills fields in this order: application, injectMethods, then the base dynamic, shop and
    // upload repositories, each built from the AppComponent's serviceManager.
    final MembersInjector<EditGoodsDetailPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
      BasePresenterMembersInjector.injectMethods(instance);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
      instance.mShopRepository = ShopRepositoryFactory.create(appComponent::serviceManager).get();
      instance.mUpLoadRepository = UpLoadRepositoryFactory.create(appComponent::serviceManager).get();
    };
    // DoubleCheck builds the presenter on the first get and returns that same instance afterwards,
    // so one component yields one presenter. Its members are filled right after construction.
    this.presenterProvider = DoubleCheck.provider(() -> MembersInjectors.injectMembers(presenterMembersInjector,
        new EditGoodsDetailPresenter(builder.editGoodsDetailPresenterModule.provideContractView())));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditGoodsDetailActivity activity) {
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private EditGoodsDetailPresenterModule editGoodsDetailPresenterModule;
    private AppComponent appComponent;

    private Builder() {}

    public EditGoodsDetailComponent build() {
      // A missing module or AppComponent throws here, naming the absent class, before any
      // presenter exists.
      Preconditions.checkNotNull(editGoodsDetailPresenterModule, EditGoodsDetailPresenterModule.class.getCanonicalName() + " must be set");
      Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerEditGoodsDetailComponent(this);
    }

    public Builder editGoodsDetailPresenterModule(EditGoodsDetailPresenterModule module) {
      // Setters reject null at once, so a null fails at the call site rather than in build.
      this.editGoodsDetailPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
