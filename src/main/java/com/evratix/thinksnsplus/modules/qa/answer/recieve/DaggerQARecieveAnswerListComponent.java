/*
 * Wires a QARecieveAnswerListFragment to its presenter for Dagger. The Builder collects a
 * QARecieveAnswerListModule and an AppComponent, and the constructor turns them into a chain of
 * providers that inject() then walks. Application and ServiceManager come from the AppComponent,
 * the ServiceManager yields a BaseDynamicRepository, and both go into the presenter's members
 * injector, while the module supplies the view the presenter is constructed with. The presenter
 * provider is memoized, so every fragment injected through one component instance shares one
 * presenter.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQARecieveAnswerListComponent implements QARecieveAnswerListComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<QARecieveAnswerListPresenter> presenterMembersInjector;

  private Provider<QARecieveAnswerListContract.View> viewProvider;

  private Provider<QARecieveAnswerListPresenter> presenterProvider;

  private MembersInjector<QARecieveAnswerListFragment> fragmentMembersInjector;

  private DaggerQARecieveAnswerListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider objects held in the fields at that
   * moment, so a provider must be assigned before anything built from it. Moving the repository
   * line above serviceManagerProvider, for example, would hand it null.
   */
  private void initialize(final Builder builder) {

    // The AppComponent is copied out of the builder once, here, but each get() asks it again, so
    // nothing from the app component is cached at this level.
    this.applicationProvider =
        new Factory<Application>() {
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

    this.dynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        QARecieveAnswerListPresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider);

    this.viewProvider =
        QARecieveAnswerListModule_ProvideViewFactory.create(builder.module);

    // DoubleCheck.provider keeps the first presenter it builds, so the view is fetched and the
    // members are injected only once per component; later get() calls return that same instance.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(QARecieveAnswerListPresenter_Factory.create(presenterMembersInjector, viewProvider));

    this.fragmentMembersInjector =
        QARecieveAnswerListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(QARecieveAnswerListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private QARecieveAnswerListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and a missing one fails here with IllegalStateException
     * (module checked first) rather than later inside a provider.
     */
    public QARecieveAnswerListComponent build() {
      if (module == null) {
        throw new IllegalStateException(QARecieveAnswerListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQARecieveAnswerListComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull; calling a setter again replaces the earlier value.
     */
    public Builder module(QARecieveAnswerListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
