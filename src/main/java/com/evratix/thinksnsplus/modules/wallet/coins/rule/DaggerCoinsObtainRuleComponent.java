/*
 * Creates the presenter lazily, and the provider follows a fixed order: build it with the module's
 * view, inject the application, set the account repository, run injectMethods, then set the
 * dynamic repository. DoubleCheck caches that first instance for every later get. Both inject
 * methods draw from the same provider, so an activity and a fragment injected by one component
 * share one presenter. build refuses to run unless the module and the app component were both
 * supplied.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.app.Application;
import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the presenter of CoinsObtainRuleActivity or of CoinsObtainRuleFragment from the CoinsObtainRuleModule view and the AppComponent.
 */
public final class DaggerCoinsObtainRuleComponent implements CoinsObtainRuleComponent {

  /**
   * Assigned once in initialize; each get returns the same cached presenter.
   */
  private Provider<CoinsObtainRulePresenter> presenterProvider;

  private DaggerCoinsObtainRuleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The method references defer the app component calls until a provider's get runs.
    Provider<Application> applicationProvider = builder.appComponent::Application;
    Provider<ServiceManager> serviceManagerProvider = builder.appComponent::serviceManager;
    this.presenterProvider = DoubleCheck.provider(() -> {
      CoinsObtainRulePresenter presenter = new CoinsObtainRulePresenter(builder.module.provideView());
      BasePresenterMembersInjector.injectApplication(presenter, applicationProvider);
      // before injectMethods: setupListeners fetches the configuration through it
      presenter.mAccountRepository = new AccountRepository(serviceManagerProvider.get());
      BasePresenterMembersInjector.injectMethods(presenter);
      // Set after injectMethods, so anything injectMethods triggers still sees the dynamic
      // repository unset.
      AppPresenterInjector.injectBaseDynamicRepository(presenter, BaseDynamicRepositoryFactory.create(serviceManagerProvider));
      return presenter;
    });
  }

  @Override
  public void inject(CoinsObtainRuleActivity activity) {
    // Passes the provider, not a built instance, to the activity injector.
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  @Override
  public void inject(CoinsObtainRuleFragment fragment) {
    // The fragment receives the presenter directly, and the presenter is created here if this is
    // its first use.
    fragment.mInjectedHelper = presenterProvider.get();
  }

  public static final class Builder {
    private CoinsObtainRuleModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public CoinsObtainRuleComponent build() {
      // Both setters reject null, so these checks only catch a setter that was never called.
      if (module == null) {
        throw new IllegalStateException(CoinsObtainRuleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoinsObtainRuleComponent(this);
    }

    public Builder coinsObtainRuleModule(CoinsObtainRuleModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
