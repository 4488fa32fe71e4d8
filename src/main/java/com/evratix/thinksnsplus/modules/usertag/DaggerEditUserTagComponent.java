/*
 * The Builder requires both a module and an appComponent, and build() throws IllegalStateException
 * if either is missing. initialize wraps the presenter's creation in DoubleCheck, so each
 * component creates at most one presenter, lazily on the first get(). inject passes that provider
 * to BaseActivityInjector, which decides when it is read.
 */
package com.evratix.thinksnsplus.modules.usertag;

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
 * Wires EditUserTagActivity's presenter from the EditUserTagModule view and the AppComponent.
 */
public final class DaggerEditUserTagComponent implements EditUserTagComponent {

  /**
   * Memoized provider; every inject call on this component shares the presenter it creates.
   */
  private Provider<EditUserTagPresenter> presenterProvider;

  private DaggerEditUserTagComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Method references postpone the calls into appComponent until a provider's get() is called.
    Provider<Application> applicationProvider = builder.appComponent::Application;
    Provider<ServiceManager> serviceManagerProvider = builder.appComponent::serviceManager;
    // DoubleCheck runs the lambda once and returns the same presenter on later get() calls.
    this.presenterProvider = DoubleCheck.provider(() -> {
      // The view is taken straight from the module; no null check is applied to it here.
      EditUserTagPresenter presenter = new EditUserTagPresenter(builder.module.provideView());
      // The base members are injected first, the base dynamic repository next, and the account
      // repository last.
      BasePresenterMembersInjector.injectApplication(presenter, applicationProvider);
      BasePresenterMembersInjector.injectMethods(presenter);
      AppPresenterInjector.injectBaseDynamicRepository(presenter, BaseDynamicRepositoryFactory.create(serviceManagerProvider));
      // A new AccountRepository is built directly from the app's ServiceManager rather than taken
      // from a provider.
      presenter.mAccountRepository = new AccountRepository(serviceManagerProvider.get());
      return presenter;
    });
  }

  @Override
  public void inject(EditUserTagActivity activity) {
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private EditUserTagModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public EditUserTagComponent build() {
      // Both checks run before the component exists, so a half-configured builder fails at build()
      // rather than during injection.
      if (module == null) {
        throw new IllegalStateException(EditUserTagModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditUserTagComponent(this);
    }

    public Builder module(EditUserTagModule module) {
      // checkNotNull rejects a null module as soon as it is set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
