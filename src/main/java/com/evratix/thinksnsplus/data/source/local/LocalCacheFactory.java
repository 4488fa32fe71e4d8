/*
 * Dagger provider for LocalCache: every get() creates one from the provided Application and
 * returns it after member injection.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalCacheFactory implements Factory<LocalCache> {
  private final MembersInjector<LocalCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocalCacheFactory(MembersInjector<LocalCache> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    // Providers are held, not invoked, so the Application is looked up per get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalCache get() {
    // No instance is reused; two get() calls give two LocalCache objects.
    return MembersInjectors.injectMembers(membersInjector, new LocalCache(applicationProvider.get()));
  }

  public static Factory<LocalCache> create(MembersInjector<LocalCache> membersInjector, Provider<Application> applicationProvider) {
    return new LocalCacheFactory(membersInjector, applicationProvider);
  }
}
