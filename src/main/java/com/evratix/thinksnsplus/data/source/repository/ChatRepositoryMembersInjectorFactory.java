/*
 * Members injector that sets ChatRepository.mDataSource from the provider; ChatRepositoryFactory
 * applies it right after constructing each repository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.DataSource2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRepositoryMembersInjectorFactory implements MembersInjector<ChatRepository> {
  private final Provider<DataSource2> dataSourceProvider;

  public ChatRepositoryMembersInjectorFactory(Provider<DataSource2> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<ChatRepository> create(Provider<DataSource2> dataSourceProvider) {
    return new ChatRepositoryMembersInjectorFactory(dataSourceProvider);
  }

  @Override
  public void injectMembers(ChatRepository instance) {
    // A null target throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.mDataSource = dataSourceProvider.get();
  }
}
