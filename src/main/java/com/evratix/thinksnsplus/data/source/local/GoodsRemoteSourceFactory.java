/*
 * Dagger provider for GoodsRemoteSource that constructs an instance per get() and runs the members
 * injector on it before handing it out.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsRemoteSourceFactory implements Factory<GoodsRemoteSource> {
  private final MembersInjector<GoodsRemoteSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public GoodsRemoteSourceFactory(MembersInjector<GoodsRemoteSource> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    // Only references are stored; the Application provider is not queried until get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsRemoteSource get() {
    return MembersInjectors.injectMembers(membersInjector, new GoodsRemoteSource(applicationProvider.get()));
  }

  public static Factory<GoodsRemoteSource> create(MembersInjector<GoodsRemoteSource> membersInjector, Provider<Application> applicationProvider) {
    // Same result as calling the constructor directly; nothing is cached between calls.
    return new GoodsRemoteSourceFactory(membersInjector, applicationProvider);
  }
}
