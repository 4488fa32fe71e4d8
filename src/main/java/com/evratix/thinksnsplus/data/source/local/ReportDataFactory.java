/*
 * Dagger provider producing VideoDataFactory: get() takes the Application from its provider,
 * constructs a new instance and injects its members.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportDataFactory implements Factory<VideoDataFactory> {
  private final MembersInjector<VideoDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public ReportDataFactory(MembersInjector<VideoDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    // Both providers are held for later; constructing this factory does no lookup.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoDataFactory get() {
    // Construction then injection, in that order; no instance is cached between calls.
    return MembersInjectors.injectMembers(membersInjector, new VideoDataFactory(applicationProvider.get()));
  }

  public static Factory<VideoDataFactory> create(MembersInjector<VideoDataFactory> membersInjector, Provider<Application> applicationProvider) {
    return new ReportDataFactory(membersInjector, applicationProvider);
  }
}
