/*
 * Dagger provider producing ChannelDataFactory: get() builds one from the Application supplied by
 * the provider and runs the members injector on it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageDataFactory implements Factory<ChannelDataFactory> {
  private final MembersInjector<ChannelDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public MessageDataFactory(MembersInjector<ChannelDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    // Nothing is resolved at construction, so the Application is looked up anew on every get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChannelDataFactory get() {
    return MembersInjectors.injectMembers(membersInjector, new ChannelDataFactory(applicationProvider.get()));
  }

  public static Factory<ChannelDataFactory> create(MembersInjector<ChannelDataFactory> membersInjector, Provider<Application> applicationProvider) {
    // Static creator returning a new factory per call.
    return new MessageDataFactory(membersInjector, applicationProvider);
  }
}
