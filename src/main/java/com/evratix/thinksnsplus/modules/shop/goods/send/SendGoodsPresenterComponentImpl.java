/*
 * Wires the send-goods screen. A builder collects a module and an AppComponent, and construction
 * builds the provider graph once. Application and ServiceManager come from the AppComponent. The
 * service manager backs both repositories, and the application backs the goods remote source.
 * These four feed the presenter's members injector. The presenter is created from the module's
 * view, injected, and cached. The activity injector passes that cached presenter's provider on to
 * each activity given to inject or injectActivity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.GoodsRemoteSource;
import com.evratix.thinksnsplus.data.source.local.GoodsRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SendGoodsPresenterComponentImpl implements SendGoodsPresenterComponent {
  private dagger.MembersInjector<SendGoodsActivity> activityMembersInjector;

  private dagger.MembersInjector<SendGoodsPresenter> presenterMembersInjector;

  private Provider<SendGoodsContract.View> viewProvider;

  private Provider<SendGoodsPresenter> presenterProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<ShopRepository> shopRepositoryProvider;

  /**
   * Filled from GoodsRemoteSourceFactory and ends up in the presenter's goodsRemoteSource field.
   */
  private Provider<GoodsRemoteSource> goodsRemoteSourceProvider;

  @Override
  public void inject(Object arg0) {
    // Any object that is not a SendGoodsActivity makes this cast throw ClassCastException.
    injectActivity((SendGoodsActivity) arg0);
  }

  /**
   * Only build calls this, after confirming both the module and AppComponent were supplied.
   */
  private SendGoodsPresenterComponentImpl(SendGoodsComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SendGoodsComponentBuilder builder() {
    return new SendGoodsComponentBuilder();
  }

  /**
   * Each provider is assigned only after the providers it depends on. Reordering these statements
   * would pass null into a factory constructor.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SendGoodsComponentBuilder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Holds the AppComponent from the builder. Every get() calls it anew, and a null result
          // raises a NullPointerException through checkNotNull.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // ShopRepository and BaseDynamicRepository are built from the same ServiceManager provider.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.shopRepositoryProvider = ShopRepositoryFactory.create(serviceManagerProvider);

    // The noOp injector means the remote source gets no member injection; only the Application
    // provider goes to its factory.
    this.goodsRemoteSourceProvider =
        GoodsRemoteSourceFactory.create(
            MembersInjectors.noOp(),
            applicationProvider);

    this.presenterMembersInjector =
        SendGoodsPresenterMembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            shopRepositoryProvider,
            goodsRemoteSourceProvider);

    this.viewProvider = SendGoodsViewFactory.create(builder.module);

    // DoubleCheck makes this component build at most one SendGoodsPresenter, reusing it for every
    // activity it injects.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            SendGoodsPresenterFactory.create(presenterMembersInjector, viewProvider));

    this.activityMembersInjector =
        SendGoodsActivityMembersInjector.create(presenterProvider);
  }

  public void injectActivity(SendGoodsActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Call setModule and setAppComponent, in either order, then build; both setters return the
   * builder for chaining.
   */
  public static final class SendGoodsComponentBuilder {
    private SendGoodsModule module;

    private AppComponent appComponent;

    private SendGoodsComponentBuilder() {}

    public SendGoodsPresenterComponent build() {
      // An unset module or AppComponent stops build with an IllegalStateException that names the
      // missing class.
      if (module == null) {
        throw new IllegalStateException(SendGoodsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SendGoodsPresenterComponentImpl(this);
    }

    public SendGoodsComponentBuilder setModule(SendGoodsModule module) {
      // A null argument is refused immediately, so build only has to check whether each setter was
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SendGoodsComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
