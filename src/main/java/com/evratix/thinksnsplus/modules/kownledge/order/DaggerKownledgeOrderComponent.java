/*
 * Dagger component implementation for buying a knowledge. Unlike the detail and list components,
 * the view comes through a provider from KownledgeOrderViewFactory over the module. That provider
 * is made once in the constructor and read when the presenter is built. Its Builder requires the
 * module and AppComponent. inject passes the single-instance presenter provider to
 * BaseActivityInjector for KownledgeOrderActivity.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.kownledge.KownledgeOrderPresenterModule;
import com.evratix.thinksnsplus.modules.kownledge.KownledgeOrderViewFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires buying a knowledge: the presenter on the module's view with the knowledge repository from
 * the AppComponent, placed on the activity and handed to the view.
 */
public final class DaggerKownledgeOrderComponent implements KownledgeOrderComponent {
  /**
   * Created lazily, and DoubleCheck returns one presenter per component.
   */
  private final Provider<KownledgeOrderPresenter> presenterProvider;

  private DaggerKownledgeOrderComponent(Builder builder) {
    AppComponent appComponent = builder.appComponent;
    // The module is wrapped in a view provider up front, and the view itself is fetched only when
    // the presenter is first built.
    Provider<KownledgeOrderContract.View> viewProvider = KownledgeOrderViewFactory.create(builder.module);
    // Sets the application, the base dynamic repository and a KownledgeRepository on the service
    // manager, in that order. injectMethods runs last, after every field is set.
    MembersInjector<KownledgeOrderPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
      instance.kownledgeRepository = new KownledgeRepository(appComponent.serviceManager());
      BasePresenterMembersInjector.injectMethods(instance);
    };
    this.presenterProvider = DoubleCheck.provider(() -> {
      // The view is read from the provider only here, on the first get().
      KownledgeOrderPresenter presenter = new KownledgeOrderPresenter(viewProvider.get());
      presenterMembersInjector.injectMembers(presenter);
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(KownledgeOrderActivity activity) {
    // Hands over the provider rather than an instance, so the presenter is created on its first
    // get().
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private KownledgeOrderPresenterModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    public KownledgeOrderComponent build() {
      // Both parts are required, and a missing one fails here with a NullPointerException carrying
      // this message.
      Preconditions.checkNotNull(module, "KownledgeOrderPresenterModule must be set");
      Preconditions.checkNotNull(appComponent, "AppComponent must be set");
      return new DaggerKownledgeOrderComponent(this);
    }

    public Builder kownledgeOrderPresenterModule(KownledgeOrderPresenterModule module) {
      // Rejects null at once, before build is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
