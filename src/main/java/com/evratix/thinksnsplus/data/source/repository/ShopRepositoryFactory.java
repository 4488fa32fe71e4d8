/*
 * Dagger factory that builds a new ShopRepository from the ServiceManager its provider returns on
 * each get(); the Kotlin @Inject constructor is called here like a Java one.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRepositoryFactory implements Factory<ShopRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public ShopRepositoryFactory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ShopRepository get() {
    return new ShopRepository(serviceManagerProvider.get());
  }

  public static Factory<ShopRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new ShopRepositoryFactory(serviceManagerProvider);
  }
}
