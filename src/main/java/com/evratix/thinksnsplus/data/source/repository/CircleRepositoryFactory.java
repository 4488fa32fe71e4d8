/*
 * Supplies FindRepository instances through Dagger: each get() builds a new repository from the
 * ServiceManager returned by remoteProvider, then passes it to membersInjector so its injectable
 * fields are filled before it is returned.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Provider;

public final class CircleRepositoryFactory implements Factory<FindRepository> {
  private final MembersInjector<FindRepository> membersInjector;

  private final Provider<ServiceManager> remoteProvider;

  public CircleRepositoryFactory(
      MembersInjector<FindRepository> membersInjector, Provider<ServiceManager> remoteProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public FindRepository get() {
    return createInstance();
  }

  public FindRepository createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new FindRepository(remoteProvider.get()));
  }

  public static Factory<FindRepository> create(
      MembersInjector<FindRepository> membersInjector, Provider<ServiceManager> remoteProvider) {
    return new CircleRepositoryFactory(membersInjector, remoteProvider);
  }
}
