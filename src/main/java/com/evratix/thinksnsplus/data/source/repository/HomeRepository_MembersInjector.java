/*
 * Sets HomeRepository's mLocalDataSource from a LocalDataSource provider; HomeRepository_Factory
 * calls it right after it constructs each instance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRepository_MembersInjector implements MembersInjector<HomeRepository> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  public HomeRepository_MembersInjector(Provider<LocalDataSource> localDataSourceProvider) {
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static MembersInjector<HomeRepository> create(Provider<LocalDataSource> localDataSourceProvider) {
    return new HomeRepository_MembersInjector(localDataSourceProvider);
  }

  @Override
  public void injectMembers(HomeRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether repositories share one
    // LocalDataSource depends on that provider's scope.
    instance.mLocalDataSource = localDataSourceProvider.get();
  }
}
