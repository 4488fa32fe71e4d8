/*
 * Dagger members injector that sets a UserRepository's mAccountRepository from the provider. It
 * calls get() on every injection, so whether instances share one repository depends on how the
 * provider is bound.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the account repository into a {@link UserRepository}.
 */
public final class AccountRepositoryFactory implements MembersInjector<UserRepository> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountRepositoryFactory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<UserRepository> create(Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountRepositoryFactory(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    // A null target fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAccountRepository = accountRepositoryProvider.get();
  }
}
