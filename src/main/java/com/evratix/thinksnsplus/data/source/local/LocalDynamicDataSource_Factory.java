/*
 * Dagger provider for LocalDynamicDataSource: each get() constructs one, which goes through
 * getDaoSession, then runs member injection on it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalDynamicDataSource_Factory implements Factory<LocalDynamicDataSource> {
  private final MembersInjector<LocalDynamicDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocalDynamicDataSource_Factory(MembersInjector<LocalDynamicDataSource> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDynamicDataSource get() {
    // The first call opens the database through getDaoSession; later calls reuse the cached
    // session but still create a new data source.
    return MembersInjectors.injectMembers(membersInjector, new LocalDynamicDataSource(applicationProvider.get()));
  }

  public static Factory<LocalDynamicDataSource> create(MembersInjector<LocalDynamicDataSource> membersInjector, Provider<Application> applicationProvider) {
    // Static creator equal to the constructor; nothing is cached.
    return new LocalDynamicDataSource_Factory(membersInjector, applicationProvider);
  }
}
