/*
 * Dagger component for the VIP screen. The builder needs both an AppComponent and a view; the
 * setters reject null, and build() throws IllegalStateException if either is missing. The
 * presenter provider is wrapped in DoubleCheck, so each component creates one VipPresenter lazily
 * on first use. That presenter gets a new HomeRepository and then has the application and base
 * methods injected. inject hands the provider to the activity.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.HomeRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVipComponent implements VipComponent {
  private final Provider<VipPresenter> presenterProvider;

  private DaggerVipComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final VipContract.View view = builder.view;
    // The lambda runs only on the first get(), and later calls return the same presenter.
    this.presenterProvider = DoubleCheck.provider(() -> {
      VipPresenter presenter = new VipPresenter(view, new HomeRepository(appComponent.serviceManager()));
      BasePresenterMembersInjector.injectApplication(presenter, appComponent::Application);
      BasePresenterMembersInjector.injectMethods(presenter);
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(VipActivity activity) {
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private VipContract.View view;

    private Builder() {
    }

    public VipComponent build() {
      // Both fields are required because the presenter needs the view and the AppComponent's
      // service manager.
      if (appComponent == null || view == null) {
        throw new IllegalStateException("AppComponent and view must be set");
      }
      return new DaggerVipComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(VipContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
