/*
 * Dagger provider that builds a new DataSource2 on each get() from the current Application, then
 * runs member injection on it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DataSource2Factory implements Factory<DataSource2> {
  private final MembersInjector<DataSource2> membersInjector;

  private final Provider<Application> applicationProvider;

  public DataSource2Factory(MembersInjector<DataSource2> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    // Nothing is resolved here; the Application is fetched lazily in every get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataSource2 get() {
    // Constructor first, members injector second, so injected fields are still unset inside the
    // constructor.
    return MembersInjectors.injectMembers(membersInjector, new DataSource2(applicationProvider.get()));
  }

  public static Factory<DataSource2> create(MembersInjector<DataSource2> membersInjector, Provider<Application> applicationProvider) {
    return new DataSource2Factory(membersInjector, applicationProvider);
  }
}
