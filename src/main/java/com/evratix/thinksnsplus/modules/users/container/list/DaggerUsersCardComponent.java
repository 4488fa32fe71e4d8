/*
 * Wires up the users-card screen's dependencies: the builder takes a module and an app component,
 * and initialize chains providers so each UsersCardFragment gets a presenter. The Application and
 * ServiceManager come from the app component and feed the presenter's member injector. The view
 * comes from the module and is passed to the presenter factory. The fragment injector then draws
 * presenters from that factory. Only the builder can create a component, and it refuses to do so
 * until both inputs are set.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUsersCardComponent implements UsersCardComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> repositoryProvider;

  private MembersInjector<UsersCardPresenter> presenterMembersInjector;

  private Provider<UsersCardrContract.View> viewProvider;

  private Provider<UsersCardPresenter> presenterProvider;

  private MembersInjector<UsersCardFragment> fragmentMembersInjector;

  private DaggerUsersCardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses providers assigned above it, so this order must be kept; moving a line up
   * would hand null fields to the create calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the builder's app component once, but asks it for the Application on each get,
    // failing fast if it returns null.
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
    this.repositoryProvider =
        BaseDynamicRepositoryFactory.create(serviceManagerProvider);

    // The presenter injector needs the application and repository providers; it runs after the
    // presenter is constructed.
    this.presenterMembersInjector = UsersCardPresenterMembersInjector.create(applicationProvider, repositoryProvider);

    this.viewProvider = UsersCardViewFactory.create(builder.module);
    // Each get builds a fresh presenter around the module's view and then injects its members.
    this.presenterProvider = UsersCardPresenterFactory.create(presenterMembersInjector, viewProvider);

    this.fragmentMembersInjector = UsersCardFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(UsersCardFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private UsersCardModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and app component must have been set, otherwise this throws
     * IllegalStateException naming the missing type.
     */
    public UsersCardComponent build() {
      if (module == null) {
        throw new IllegalStateException(UsersCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUsersCardComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so build only sees null when a setter was
     * never called.
     */
    public Builder module(UsersCardModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
