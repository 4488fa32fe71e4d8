/*
 * Dagger factory that constructs ChatRepository with the current ServiceManager and then runs its
 * members injector, so mDataSource is filled before the instance is returned. A new instance is
 * made on every get().
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatRepositoryFactory implements Factory<ChatRepository> {
  private final MembersInjector<ChatRepository> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public ChatRepositoryFactory(MembersInjector<ChatRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    this.membersInjector = membersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public ChatRepository get() {
    // Injection has to follow construction here; returning the bare constructor result would leave
    // mDataSource null.
    return MembersInjectors.injectMembers(membersInjector, new ChatRepository(serviceManagerProvider.get()));
  }

  public static Factory<ChatRepository> create(MembersInjector<ChatRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ChatRepositoryFactory(membersInjector, serviceManagerProvider);
  }
}
