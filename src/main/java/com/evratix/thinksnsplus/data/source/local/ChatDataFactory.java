/*
 * Dagger factory for WalletDataFactory. On every get() it builds a new WalletDataFactory from the
 * provider's current Application and passes it through the members injector, which sets its
 * injected fields. The filled instance is returned. create() is a static shortcut to the
 * constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatDataFactory implements Factory<WalletDataFactory> {
  private final MembersInjector<WalletDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public ChatDataFactory(MembersInjector<WalletDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WalletDataFactory get() {
    // The order is fixed: construct, then inject, so injected fields are unavailable inside the
    // constructor.
    return MembersInjectors.injectMembers(membersInjector, new WalletDataFactory(applicationProvider.get()));
  }

  public static Factory<WalletDataFactory> create(MembersInjector<WalletDataFactory> membersInjector, Provider<Application> applicationProvider) {
    return new ChatDataFactory(membersInjector, applicationProvider);
  }
}
