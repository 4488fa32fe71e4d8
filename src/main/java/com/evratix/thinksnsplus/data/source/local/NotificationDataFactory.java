/*
 * Dagger provider producing SearchDataFactory: get() constructs one, which takes UserInfoBeanDao
 * from the shared session, then injects its members.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationDataFactory implements Factory<SearchDataFactory> {
  private final MembersInjector<SearchDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public NotificationDataFactory(MembersInjector<SearchDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchDataFactory get() {
    // Every call gives a new SearchDataFactory, but all of them share the one cached DaoSession
    // and so the same user table.
    return MembersInjectors.injectMembers(membersInjector, new SearchDataFactory(applicationProvider.get()));
  }

  public static Factory<SearchDataFactory> create(MembersInjector<SearchDataFactory> membersInjector, Provider<Application> applicationProvider) {
    // Static creator equal to calling the constructor.
    return new NotificationDataFactory(membersInjector, applicationProvider);
  }
}
