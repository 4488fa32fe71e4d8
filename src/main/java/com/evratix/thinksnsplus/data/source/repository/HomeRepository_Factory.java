/*
 * Builds HomeRepository instances for Dagger in two steps: get() constructs one with the
 * ServiceManager from its provider, then hands it to the members injector, which sets the fields
 * the constructor does not take. The injector and provider are supplied once through create() and
 * reused by every get().
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final MembersInjector<HomeRepository> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public HomeRepository_Factory(MembersInjector<HomeRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    // These asserts only act when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public HomeRepository get() {
    // Constructor injection happens first, so fields set by the members injector are still null
    // while the HomeRepository constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new HomeRepository(serviceManagerProvider.get()));
  }

  public static Factory<HomeRepository> create(MembersInjector<HomeRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new HomeRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
