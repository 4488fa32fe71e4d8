/*
 * Builds the object graph for the add-goods-address screen and injects a presenter into its
 * activity. The builder needs a module that supplies the view and an AppComponent that supplies
 * the Application and ServiceManager. initialize wires these in dependency order: ServiceManager
 * to repository, Application and repository to the presenter's member injector, and injector plus
 * view to the presenter factory. That factory is wrapped in DoubleCheck, so one component instance
 * hands out a single shared presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddGoodsAddressPresenterComponent
    implements AddGoodsAddressPresenterComponent {
  private Provider<AddGoodsAddressContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<AddGoodsAddressPresenter> presenterMembersInjector;

  private Provider<AddGoodsAddressPresenter> presenterProvider;

  private MembersInjector<AddGoodsAddressActivity> activityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build after both dependencies
   * are checked; the assert runs only with assertions enabled.
   */
  private DaggerAddGoodsAddressPresenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get reads the Application from the AppComponent captured at build time. A null result
    // throws NullPointerException with this message.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // serviceManagerProvider must be assigned above, because create receives the field's current
    // value at this moment.
    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        AddGoodsAddressPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);

    this.viewProvider = AddGoodsAddressModule_ProvideViewFactory.create(builder.module);

    // DoubleCheck.provider caches the first presenter the factory returns. Repeated gets on one
    // component share that presenter, while a component from a new Builder gets its own.
    this.presenterProvider =
        DoubleCheck.provider(AddGoodsAddressPresenter_Factory.create(presenterMembersInjector, viewProvider));

    this.activityMembersInjector =
        AddGoodsAddressActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AddGoodsAddressActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddGoodsAddressModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing type. The module is checked first,
     * so a builder with neither value set reports the module.
     */
    public AddGoodsAddressPresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            AddGoodsAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddGoodsAddressPresenterComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, so build's check only catches a setter
     * that was never called.
     */
    public Builder module(AddGoodsAddressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
