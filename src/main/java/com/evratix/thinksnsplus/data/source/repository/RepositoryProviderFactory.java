/*
 * Builds AccountRepository instances for Dagger. Each get() constructs one from the ServiceManager
 * its provider returns, then lets the members injector set the remaining fields before returning
 * it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RepositoryProviderFactory implements Factory<AccountRepository> {
  private final MembersInjector<AccountRepository> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public RepositoryProviderFactory(MembersInjector<AccountRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    this.membersInjector = membersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public AccountRepository get() {
    // The object is member-injected before it is returned, so callers never receive an
    // AccountRepository whose injected fields are still unset.
    return MembersInjectors.injectMembers(membersInjector, new AccountRepository(serviceManagerProvider.get()));
  }

  public static Factory<AccountRepository> create(MembersInjector<AccountRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new RepositoryProviderFactory(membersInjector, serviceManagerProvider);
  }
}
