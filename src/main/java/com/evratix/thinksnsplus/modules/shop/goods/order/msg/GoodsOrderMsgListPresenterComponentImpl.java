/*
 * Wires the goods-order message list screen. A builder collects a module and an AppComponent, and
 * the constructor turns them into a chain of providers. Application and ServiceManager are pulled
 * from the AppComponent. The service manager feeds both repository providers, and the application
 * feeds the message data source. Those four feed the presenter's members injector. The presenter
 * is built from the module's view plus that injector, then cached. The fragment injector hands
 * that cached presenter to each fragment passed to inject or injectFragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChannelDataFactory;
import com.evratix.thinksnsplus.data.source.local.MessageDataFactory;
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
public final class GoodsOrderMsgListPresenterComponentImpl implements GoodsOrderMsgListPresenterComponent {
  private dagger.MembersInjector<GoodsOrderMsgListFragment> fragmentMembersInjector;

  private dagger.MembersInjector<GoodsOrderMsgListPresenter> presenterMembersInjector;

  private Provider<GoodsOrderMsgListContract.View> viewProvider;

  private Provider<GoodsOrderMsgListPresenter> presenterProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<ShopRepository> shopRepositoryProvider;

  /**
   * Filled from MessageDataFactory in initialize and handed to the presenter injector, which
   * stores its value in the presenter's dataSource field.
   */
  private Provider<ChannelDataFactory> orderMsgRemoteSourceProvider;

  @Override
  public void inject(Object arg0) {
    // The cast throws ClassCastException for anything other than a GoodsOrderMsgListFragment, so
    // callers must pass the fragment itself.
    injectFragment((GoodsOrderMsgListFragment) arg0);
  }

  /**
   * Reachable only through the builder's build, which has already checked that the module and
   * AppComponent are set.
   */
  private GoodsOrderMsgListPresenterComponentImpl(GoodsOrderMsgListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static GoodsOrderMsgListComponentBuilder builder() {
    return new GoodsOrderMsgListComponentBuilder();
  }

  /**
   * Order matters: each provider is created after the providers it takes as arguments. The
   * factories store those references at construction, so an unset field here would reach their
   * constructors as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final GoodsOrderMsgListComponentBuilder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured once. Each get() asks it again and turns a null answer
          // into a NullPointerException via checkNotNull.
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

    // Both repositories share one ServiceManager provider, so they draw on the same AppComponent
    // service manager.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.shopRepositoryProvider = ShopRepositoryFactory.create(serviceManagerProvider);

    // No members are injected into the data source; its factory gets only the Application
    // provider.
    this.orderMsgRemoteSourceProvider =
        MessageDataFactory.create(
            MembersInjectors.noOp(),
            applicationProvider);

    this.presenterMembersInjector =
        GoodsOrderMsgListPresenterMembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            shopRepositoryProvider,
            orderMsgRemoteSourceProvider);

    this.viewProvider = GoodsOrderMsgListViewFactory.create(builder.module);

    // DoubleCheck keeps the first presenter built, so every later get() on this component returns
    // that instance. Its view and members are therefore injected only once.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            GoodsOrderMsgListPresenterFactory.create(presenterMembersInjector, viewProvider));

    // Fragments receive the cached presenter above, not a fresh one per injection.
    this.fragmentMembersInjector =
        GoodsOrderMsgListFragmentMembersInjector.create(presenterProvider);
  }

  public void injectFragment(GoodsOrderMsgListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setModule and setAppComponent must be called before build; each returns the builder so
   * calls can be chained.
   */
  public static final class GoodsOrderMsgListComponentBuilder {
    private GoodsOrderMsgListModule module;

    private AppComponent appComponent;

    private GoodsOrderMsgListComponentBuilder() {}

    public GoodsOrderMsgListPresenterComponent build() {
      // A missing setter call fails here with IllegalStateException naming the absent class,
      // rather than later inside a provider.
      if (module == null) {
        throw new IllegalStateException(GoodsOrderMsgListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsOrderMsgListPresenterComponentImpl(this);
    }

    public GoodsOrderMsgListComponentBuilder setModule(GoodsOrderMsgListModule module) {
      // Null is rejected at set time, so a non-null field in build means the setter ran with a
      // real value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public GoodsOrderMsgListComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
