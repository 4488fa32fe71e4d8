/*
 * Dagger factory for RankRepositoryWrapper. Each get() asks both the ServiceManager and the
 * UserRepository providers and builds a new wrapper, so a UserRepository is obtained even though
 * the wrapper keeps only the circle client.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankRepositoryFactory implements Factory<RankRepositoryWrapper> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RankRepositoryFactory(Provider<ServiceManager> serviceManagerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RankRepositoryWrapper get() {
    // Java evaluates arguments left to right, so the ServiceManager provider is called before the
    // UserRepository one.
    return new RankRepositoryWrapper(serviceManagerProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<RankRepositoryWrapper> create(Provider<ServiceManager> serviceManagerProvider, Provider<UserRepository> userRepositoryProvider) {
    return new RankRepositoryFactory(serviceManagerProvider, userRepositoryProvider);
  }
}
