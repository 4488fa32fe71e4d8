/*
 * initialize stores a cached provider and creates nothing yet. When inject calls get(), the
 * provider constructs the presenter from the module's view, injects the Application and methods,
 * adds a dynamic repository, and finally sets mAccountRepository directly on its package-visible
 * field. Both builder dependencies must be set before build().
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.app.Application;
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
 * Makes FollowFansFragment's presenter from the FollowFansModule view and the AppComponent.
 */
public final class DaggerFollowFansComponent implements FollowFansComponent {

  private Provider<FollowFansPresenter> presenterProvider;

  private DaggerFollowFansComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These are method references, so Application() and serviceManager() are called when the
    // presenter is built, not when the component is.
    Provider<Application> applicationProvider = builder.appComponent::Application;
    Provider<ServiceManager> serviceManagerProvider = builder.appComponent::serviceManager;
    this.presenterProvider = DoubleCheck.provider(() -> {
      FollowFansPresenter presenter = new FollowFansPresenter(builder.module.provideView());
      BasePresenterMembersInjector.injectApplication(presenter, applicationProvider);
      BasePresenterMembersInjector.injectMethods(presenter);
      AppPresenterInjector.injectBaseDynamicRepository(presenter, BaseDynamicRepositoryFactory.create(serviceManagerProvider));
      // This field is assigned last, by direct field access. requestNetData and handleFollow read
      // it, so the presenter works only after this provider has run.
      presenter.mAccountRepository = new AccountRepository(serviceManagerProvider.get());
      return presenter;
    });
  }

  /**
   * Because of DoubleCheck, later inject calls on the same component reuse the first presenter
   * instead of building another.
   */
  @Override
  public void inject(FollowFansFragment fragment) {
    // the presenter hands itself to its view, the fragment
    presenterProvider.get();
  }

  public static final class Builder {
    private FollowFansModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public FollowFansComponent build() {
      // A missing module or AppComponent throws IllegalStateException; the setters reject null
      // immediately.
      if (module == null) {
        throw new IllegalStateException(FollowFansModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFollowFansComponent(this);
    }

    public Builder module(FollowFansModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
