/*
 * Dagger factory: each get() builds a new ActivitiesRepository around whatever ServiceManager the
 * provider returns at that moment, with no caching here.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesRepositoryModule implements Factory<ActivitiesRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public ActivitiesRepositoryModule(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ActivitiesRepository get() {
    // Nothing is member-injected after construction, unlike ChatRepositoryFactory.
    return new ActivitiesRepository(serviceManagerProvider.get());
  }

  public static Factory<ActivitiesRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new ActivitiesRepositoryModule(serviceManagerProvider);
  }
}
