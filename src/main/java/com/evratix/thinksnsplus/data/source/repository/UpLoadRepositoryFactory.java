/*
 * Dagger factory that creates a new UpLoadRepository from the ServiceManager its provider supplies
 * on each get(); it needs no members injector because UpLoadRepository takes its one dependency
 * through the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpLoadRepositoryFactory implements Factory<UpLoadRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public UpLoadRepositoryFactory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public UpLoadRepository get() {
    return new UpLoadRepository(serviceManagerProvider.get());
  }

  public static Factory<UpLoadRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new UpLoadRepositoryFactory(serviceManagerProvider);
  }
}
