/*
 * Dagger provider producing ThirdPlatformDataFactory: each get() constructs one from the
 * Application and runs the members injector on it before returning.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserProfileDataFactory implements Factory<ThirdPlatformDataFactory> {
  private final MembersInjector<ThirdPlatformDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public UserProfileDataFactory(MembersInjector<ThirdPlatformDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    // Stores the providers without calling them, so no Application is needed to build the factory.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThirdPlatformDataFactory get() {
    // No instance is cached; every call gives a distinct ThirdPlatformDataFactory.
    return MembersInjectors.injectMembers(membersInjector, new ThirdPlatformDataFactory(applicationProvider.get()));
  }

  public static Factory<ThirdPlatformDataFactory> create(MembersInjector<ThirdPlatformDataFactory> membersInjector, Provider<Application> applicationProvider) {
    // Static creator equal to the constructor.
    return new UserProfileDataFactory(membersInjector, applicationProvider);
  }
}
