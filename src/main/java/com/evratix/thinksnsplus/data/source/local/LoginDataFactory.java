/*
 * Dagger provider producing VerifyDataFactory: get() calls the constructor with the provided
 * Application and injects members into the new object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginDataFactory implements Factory<VerifyDataFactory> {
  private final MembersInjector<VerifyDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public LoginDataFactory(MembersInjector<VerifyDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    // Providers are stored as given and first used inside get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerifyDataFactory get() {
    // Each call returns a separate VerifyDataFactory; since its constructor keeps nothing,
    // instances differ only by identity.
    return MembersInjectors.injectMembers(membersInjector, new VerifyDataFactory(applicationProvider.get()));
  }

  public static Factory<VerifyDataFactory> create(MembersInjector<VerifyDataFactory> membersInjector, Provider<Application> applicationProvider) {
    return new LoginDataFactory(membersInjector, applicationProvider);
  }
}
