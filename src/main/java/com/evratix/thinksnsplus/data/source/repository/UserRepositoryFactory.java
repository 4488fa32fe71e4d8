/*
 * Builds UserRepository for Dagger in two steps: the constructor receives the ServiceManager from
 * its provider, then the members injector sets the field-injected AccountRepository before get()
 * returns. Because of that order, the UserRepository constructor cannot reach the account
 * repository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final MembersInjector<UserRepository> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public UserRepositoryFactory(MembersInjector<UserRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    this.membersInjector = membersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public UserRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new UserRepository(serviceManagerProvider.get()));
  }

  public static Factory<UserRepository> create(MembersInjector<UserRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new UserRepositoryFactory(membersInjector, serviceManagerProvider);
  }
}
