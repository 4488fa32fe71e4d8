/*
 * Dagger factory that builds a new BaseDynamicRepository from the current ServiceManager on every
 * get(); each one therefore gets its own UserRepository, created in that constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseDynamicRepositoryFactory implements Factory<BaseDynamicRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseDynamicRepositoryFactory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseDynamicRepository get() {
    return new BaseDynamicRepository(serviceManagerProvider.get());
  }

  public static Factory<BaseDynamicRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new BaseDynamicRepositoryFactory(serviceManagerProvider);
  }
}
