/*
 * Dagger factory that builds a new InfoRepository from the ServiceManager its provider returns; it
 * has no members injector, so the constructor argument is the only dependency set.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoRepositoryFactory implements Factory<InfoRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public InfoRepositoryFactory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public InfoRepository get() {
    return new InfoRepository(serviceManagerProvider.get());
  }

  public static Factory<InfoRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new InfoRepositoryFactory(serviceManagerProvider);
  }
}
