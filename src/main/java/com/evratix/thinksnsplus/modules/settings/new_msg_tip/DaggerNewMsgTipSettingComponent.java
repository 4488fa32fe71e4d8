/*
 * Builds the object graph for the new-message-tip settings screen and injects a presenter into its
 * activity. The builder takes a module that supplies the view and an AppComponent that supplies
 * the Application and ServiceManager. initialize chains providers: the ServiceManager feeds the
 * repository, the Application and repository feed the presenter's member injector, and that
 * injector plus the view feed the presenter factory. The presenter provider has no cache, so each
 * get on it builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewMsgTipSettingComponent implements NewMsgTipSettingComponent {
  private Provider<NewMsgTipSettingContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<NewMsgTipSettingPresenter> presenterMembersInjector;

  private Provider<NewMsgTipSettingPresenter> presenterProvider;

  private MembersInjector<NewMsgTipSettingActivity>
      activityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked both dependencies; the assert runs only when assertions are enabled.
   */
  private DaggerNewMsgTipSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get reads the Application from the AppComponent captured at build time. A null result
    // throws NullPointerException with this message instead of reaching the presenter.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // serviceManagerProvider must be assigned above, because create receives the field's current
    // value; a null passed here would not be replaced later.
    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        NewMsgTipSettingPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);

    this.viewProvider = NewMsgTipSettingModule_ProvideViewFactory.create(builder.module);

    // Not wrapped in a caching provider, so each get constructs and injects a fresh presenter.
    this.presenterProvider =
        NewMsgTipSettingPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        NewMsgTipSettingActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NewMsgTipSettingActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewMsgTipSettingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing type. The module is checked first,
     * so a builder with neither value set reports the module.
     */
    public NewMsgTipSettingComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            NewMsgTipSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewMsgTipSettingComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, so build's null check only catches a
     * setter that was never called.
     */
    public Builder module(NewMsgTipSettingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
