/*
 * Dagger provider producing CommentDataFactory instances: get() constructs one from the
 * Application and passes it through the members injector before returning.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowDataFactory implements Factory<CommentDataFactory> {
  private final MembersInjector<CommentDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  /**
   * Both providers are kept without being called, so building the factory does not need the
   * Application yet.
   */
  public FollowDataFactory(MembersInjector<CommentDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentDataFactory get() {
    // A fresh instance on each call; the returned object is the one injected.
    return MembersInjectors.injectMembers(membersInjector, new CommentDataFactory(applicationProvider.get()));
  }

  public static Factory<CommentDataFactory> create(MembersInjector<CommentDataFactory> membersInjector, Provider<Application> applicationProvider) {
    return new FollowDataFactory(membersInjector, applicationProvider);
  }
}
