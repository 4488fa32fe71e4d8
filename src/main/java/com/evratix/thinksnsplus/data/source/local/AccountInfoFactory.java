/*
 * Dagger factory that produces SettingsDataFactory. Each get() builds a new instance from the
 * Application supplied by the provider at that moment. It then lets the members injector fill the
 * instance's injected fields before returning it. The static create() simply wraps the
 * constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountInfoFactory implements Factory<SettingsDataFactory> {
  private final MembersInjector<SettingsDataFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public AccountInfoFactory(MembersInjector<SettingsDataFactory> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsDataFactory get() {
    // Construction comes first and injection second, so injected fields are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new SettingsDataFactory(applicationProvider.get()));
  }

  public static Factory<SettingsDataFactory> create(MembersInjector<SettingsDataFactory> membersInjector, Provider<Application> applicationProvider) {
    return new AccountInfoFactory(membersInjector, applicationProvider);
  }
}
