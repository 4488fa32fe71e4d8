/*
 * Dagger provider producing UploadDataFactory: each get() builds one from the provided Application
 * and returns it after member injection.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhotoDataFactory implements Factory<UploadDataFactory> {
  private final MembersInjector<UploadDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public PhotoDataFactory(MembersInjector<UploadDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    // Providers are only stored; neither is called until get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UploadDataFactory get() {
    // A new UploadDataFactory on every call; it keeps no state, so the instances are
    // interchangeable.
    return MembersInjectors.injectMembers(membersInjector, new UploadDataFactory(applicationProvider.get()));
  }

  public static Factory<UploadDataFactory> create(MembersInjector<UploadDataFactory> membersInjector, Provider<Application> applicationProvider) {
    // Static creator wrapping both providers.
    return new PhotoDataFactory(membersInjector, applicationProvider);
  }
}
