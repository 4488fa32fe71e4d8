/*
 * Dagger component implementation for the knowledge detail screen. Its Builder requires both the
 * module and AppComponent before build. The constructor prepares a members injector and a
 * single-instance presenter provider. inject passes that provider to BaseActivityInjector for
 * KownledgeDetailActivity.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import com.evratix.common.base.BaseActivityInjector;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the knowledge detail: the presenter on the module's view with the knowledge repository
 * from the AppComponent, placed on the activity and handed to the view.
 */
public final class DaggerKownledgeDetailContanerComponent implements KownledgeDetailContanerComponent {
  /**
   * Created lazily, and DoubleCheck makes every get() on this component return the same presenter.
   */
  private final Provider<KownledgeDetailContanerPresenter> presenterProvider;

  private DaggerKownledgeDetailContanerComponent(Builder builder) {
    AppComponent appComponent = builder.appComponent;
    // Fills the presenter in a fixed order: the application, the base dynamic repository, then a
    // KownledgeRepository on the service manager, and injectMethods last. Running injectMethods
    // last means injected methods see every field already set.
    MembersInjector<KownledgeDetailContanerPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
      instance.kownledgeRepository = new KownledgeRepository(appComponent.serviceManager());
      BasePresenterMembersInjector.injectMethods(instance);
    };
    // The presenter gets the view from the module, which is the fragment given in
    // KownledgeDetailActivity.componentInject. Its members are filled before the presenter is
    // returned.
    this.presenterProvider = DoubleCheck.provider(() -> {
      KownledgeDetailContanerPresenter presenter = new KownledgeDetailContanerPresenter(builder.module.provideContractView());
      presenterMembersInjector.injectMembers(presenter);
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(KownledgeDetailActivity activity) {
    // Hands over the provider rather than an instance, so the presenter is created on its first
    // get().
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }

  public static final class Builder {
    private KownledgeDetailContanerPresenterModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    public KownledgeDetailContanerComponent build() {
      // Both parts are required, and a missing one fails here with a NullPointerException carrying
      // this message.
      Preconditions.checkNotNull(module, "KownledgeDetailContanerPresenterModule must be set");
      Preconditions.checkNotNull(appComponent, "AppComponent must be set");
      return new DaggerKownledgeDetailContanerComponent(this);
    }

    public Builder kownledgeDetailContanerPresenterModule(KownledgeDetailContanerPresenterModule module) {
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
