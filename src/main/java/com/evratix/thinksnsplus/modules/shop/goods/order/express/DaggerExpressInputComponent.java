/*
 * Builds the object graph for the express input screen. The Builder collects the module and the
 * app-wide AppComponent, and initialize wires every provider once. inject then hands the activity
 * its presenter. Application and ServiceManager come from AppComponent, both repositories are
 * built from the ServiceManager provider, and the view comes from the module. The presenter
 * provider chains construction with member injection, so each presenter it hands out already has
 * its repositories set.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize and only read afterwards.
 */
public final class DaggerExpressInputComponent implements ExpressInputComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<ShopRepository> dynamicRepositoryProvider;

  private MembersInjector<ExpressInputPresenter> presenterMembersInjector;

  private Provider<ExpressInputContract.View> viewProvider;

  private Provider<ExpressInputPresenter> presenterProvider;

  private MembersInjector<ExpressInputActivity> activityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerExpressInputComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Adapts AppComponent's accessor into a Provider. The null check runs on each get, not at
    // build time, and turns a null Application into a NullPointerException with the given message.
    this.applicationProvider = new Factory<Application>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
    public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
    }};
  
    this.serviceManagerProvider = new Factory<ServiceManager>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
    public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
    }};
  
    // Both repository providers draw on the same serviceManagerProvider, so they depend on the
    // ServiceManager that AppComponent returns.
    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);
  
    this.dynamicRepositoryProvider = ShopRepositoryFactory.create(serviceManagerProvider);
  
    // Must be assigned before presenterProvider, which captures this injector when it is created.
    // Swapping the two steps would pass null into ExpressInputPresenterFactory.
    this.presenterMembersInjector =
        ExpressInputPresenterMembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, dynamicRepositoryProvider);
  
    // Yields whatever view the module was built with. If that view is null, get throws a
    // NullPointerException from ExpressInputViewFactory.
    this.viewProvider = ExpressInputViewFactory.create(builder.module);
  
    this.presenterProvider =
        ExpressInputPresenterFactory.create(presenterMembersInjector, viewProvider);
  
    this.activityMembersInjector =
        ExpressInputActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to activityMembersInjector, which throws NullPointerException for a null activity.
   */
  @Override
  public void inject(ExpressInputActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ExpressInputModule module;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * Both setters must be called before build. For example, calling only appComponent(...) fails
     * with an IllegalStateException whose message ends in "ExpressInputModule must be set".
     */
    public ExpressInputComponent build() {
      if (module == null) {
        throw new IllegalStateException(ExpressInputModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExpressInputComponent(this);
    }
  
    /**
     * checkNotNull rejects null right here, so the failure points at the caller rather than at
     * build.
     */
    public Builder expressInputModule(ExpressInputModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
