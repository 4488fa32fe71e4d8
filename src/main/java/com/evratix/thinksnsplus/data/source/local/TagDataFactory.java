/*
 * Dagger provider producing RewardDataFactory: get() builds one from the provided Application and
 * returns it after member injection.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TagDataFactory implements Factory<RewardDataFactory> {
  private final MembersInjector<RewardDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public TagDataFactory(MembersInjector<RewardDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    // The providers are kept and first called inside get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RewardDataFactory get() {
    // A fresh RewardDataFactory each call; construction precedes injection.
    return MembersInjectors.injectMembers(membersInjector, new RewardDataFactory(applicationProvider.get()));
  }

  public static Factory<RewardDataFactory> create(MembersInjector<RewardDataFactory> membersInjector, Provider<Application> applicationProvider) {
    // Static creator giving a new factory per call.
    return new TagDataFactory(membersInjector, applicationProvider);
  }
}
