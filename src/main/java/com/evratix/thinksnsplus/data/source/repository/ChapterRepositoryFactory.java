/*
 * Dagger factory that makes a new ChapterRepository on every get(), passing the ServiceManager the
 * provider supplies at that moment; create only wraps the provider.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChapterRepositoryFactory implements Factory<ChapterRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public ChapterRepositoryFactory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ChapterRepository get() {
    return new ChapterRepository(serviceManagerProvider.get());
  }

  public static Factory<ChapterRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new ChapterRepositoryFactory(serviceManagerProvider);
  }
}
