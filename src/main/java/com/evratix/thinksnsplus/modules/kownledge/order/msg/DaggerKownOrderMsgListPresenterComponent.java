/*
 * Builds a component that needs both a KownOrderMsgListPresenterModule and an AppComponent before
 * build succeeds. The presenter is created on the first inject, and DoubleCheck reuses it for
 * every later inject on the same component. Its view is read from the module at that moment. Field
 * injection sets the application, the base dynamic repository and a KownledgeRepository on the
 * AppComponent's service manager, and only then calls injectMethods.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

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
 * Wires the knowledge order list: the presenter on the module's view with the knowledge
 * repository from the AppComponent; the fragment gets it injected and through setPresenter.
 */
public final class DaggerKownOrderMsgListPresenterComponent implements KownOrderMsgListPresenterComponent {
  private final Provider<KownOrderMsgListPresenter> presenterProvider;

  private DaggerKownOrderMsgListPresenterComponent(Builder builder) {
    AppComponent appComponent = builder.appComponent;
    // injectMethods runs last, so every field above is already assigned when it runs.
    MembersInjector<KownOrderMsgListPresenter> presenterMembersInjector = instance -> {
      BasePresenterMembersInjector.injectApplication(instance, appComponent::Application);
      AppPresenterInjector.injectBaseDynamicRepository(instance, BaseDynamicRepositoryFactory.create(appComponent::serviceManager));
      instance.kownledgeRepository = new KownledgeRepository(appComponent.serviceManager());
      BasePresenterMembersInjector.injectMethods(instance);
    };
    // The lambda reads builder.module only when first called, which is why build insists the
    // module is set.
    this.presenterProvider = DoubleCheck.provider(() -> {
      KownOrderMsgListPresenter presenter = new KownOrderMsgListPresenter(builder.module.provideContractView());
      presenterMembersInjector.injectMembers(presenter);
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(KownOrderMsgListFragment fragment) {
    // The field is assigned directly, so the fragment holds the presenter as soon as inject
    // returns.
    fragment.mKownOrderMsgListPresenter = presenterProvider.get();
  }

  public static final class Builder {
    private KownOrderMsgListPresenterModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    public KownOrderMsgListPresenterComponent build() {
      // A missing module or AppComponent fails here with a NullPointerException carrying this
      // message, not later on first use.
      Preconditions.checkNotNull(module, "KownOrderMsgListPresenterModule must be set");
      Preconditions.checkNotNull(appComponent, "AppComponent must be set");
      return new DaggerKownOrderMsgListPresenterComponent(this);
    }

    public Builder kownOrderMsgListPresenterModule(KownOrderMsgListPresenterModule module) {
      // Null is rejected immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
