/*
 * Dagger provider producing DynamicDataFactory: each get() pulls the Application, calls the
 * constructor, then injects members into the result.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedDataFactory implements Factory<DynamicDataFactory> {
  private final MembersInjector<DynamicDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public FeedDataFactory(MembersInjector<DynamicDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicDataFactory get() {
    // No caching here, so every get() returns a distinct DynamicDataFactory.
    return MembersInjectors.injectMembers(membersInjector, new DynamicDataFactory(applicationProvider.get()));
  }

  /**
   * Static creator equivalent to the constructor; each call gives a new factory holding the two
   * providers.
   */
  public static Factory<DynamicDataFactory> create(MembersInjector<DynamicDataFactory> membersInjector, Provider<Application> applicationProvider) {
    return new FeedDataFactory(membersInjector, applicationProvider);
  }
}
