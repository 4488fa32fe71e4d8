/*
 * Dagger provider producing ChatSessionDataSource: get() reads the Application from its provider,
 * builds a new instance and injects its members.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupDataFactory implements Factory<ChatSessionDataSource> {
  private final MembersInjector<ChatSessionDataSource> membersInjector;

  private final Provider<Application> applicationProvider;

  public GroupDataFactory(MembersInjector<ChatSessionDataSource> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatSessionDataSource get() {
    // Injection happens after construction, so the constructor cannot rely on injected fields;
    // each call yields a new object.
    return MembersInjectors.injectMembers(membersInjector, new ChatSessionDataSource(applicationProvider.get()));
  }

  public static Factory<ChatSessionDataSource> create(MembersInjector<ChatSessionDataSource> membersInjector, Provider<Application> applicationProvider) {
    // Static creator that wraps the two providers in a new factory.
    return new GroupDataFactory(membersInjector, applicationProvider);
  }
}
