/*
 * Dagger provider for LocalDataSource: get() builds a new instance, which opens its
 * SharedPreferences from the Application, then injects its members.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  private final MembersInjector<LocalDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public LocalDataSource_Factory(MembersInjector<LocalDataSource> membersInjector, Provider<Application> applicationProvider) {
    // Java asserts run only when assertions are enabled at runtime; otherwise a null argument
    // passes through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDataSource get() {
    // A new LocalDataSource per call, each reading the same local_data preferences file.
    return MembersInjectors.injectMembers(membersInjector, new LocalDataSource(applicationProvider.get()));
  }

  public static Factory<LocalDataSource> create(MembersInjector<LocalDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new LocalDataSource_Factory(membersInjector, applicationProvider);
  }
}
