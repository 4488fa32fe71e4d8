/*
 * Dagger factory for ShareDataFactory. Every get() creates a fresh instance, passing the
 * Application read from the provider on that call. The members injector then fills the instance's
 * injected fields, and the instance is returned. create() just calls the constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthDataFactory implements Factory<ShareDataFactory> {
  private final MembersInjector<ShareDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public AuthDataFactory(MembersInjector<ShareDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShareDataFactory get() {
    // The constructor runs before injection, so it cannot rely on injected members.
    return MembersInjectors.injectMembers(membersInjector, new ShareDataFactory(applicationProvider.get()));
  }

  public static Factory<ShareDataFactory> create(MembersInjector<ShareDataFactory> membersInjector, Provider<Application> applicationProvider) {
    return new AuthDataFactory(membersInjector, applicationProvider);
  }
}
