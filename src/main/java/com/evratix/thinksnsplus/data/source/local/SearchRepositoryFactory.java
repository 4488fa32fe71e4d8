/*
 * Dagger provider producing SearchRepository: get() constructs one, which takes the search history
 * DAO from the shared session, then injects members.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<SearchRepository> {
  private final MembersInjector<SearchRepository> membersInjector;

  private final Provider<Application> applicationProvider;

  public SearchRepositoryFactory(MembersInjector<SearchRepository> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    // Only stores the providers; the Application is read inside each get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchRepository get() {
    // Each call makes a new repository, yet all share the same cached session and table.
    return MembersInjectors.injectMembers(membersInjector, new SearchRepository(applicationProvider.get()));
  }

  public static Factory<SearchRepository> create(MembersInjector<SearchRepository> membersInjector, Provider<Application> applicationProvider) {
    return new SearchRepositoryFactory(membersInjector, applicationProvider);
  }
}
