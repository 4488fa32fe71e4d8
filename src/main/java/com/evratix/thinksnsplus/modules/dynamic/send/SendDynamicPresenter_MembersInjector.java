/*
 * Fills the injectable members of a SendDynamicPresenter after it is constructed. injectMembers
 * sets the application, runs the presenter's method injection, sets the dynamic repository, then
 * assigns the local dynamic data source directly. injectLocalDynamicDataSource performs only that
 * last step. Each provider is queried on every call rather than once at construction.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDynamicPresenter_MembersInjector implements MembersInjector<SendDynamicPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mRepositoryProvider;

  private final Provider<LocalDynamicDataSource> mLocalDynamicDataSourceProvider;

  public SendDynamicPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<LocalDynamicDataSource> mLocalDynamicDataSourceProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mRepositoryProvider != null;
    this.mRepositoryProvider = mRepositoryProvider;
    assert mLocalDynamicDataSourceProvider != null;
    this.mLocalDynamicDataSourceProvider = mLocalDynamicDataSourceProvider;
  }

  public static MembersInjector<SendDynamicPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<LocalDynamicDataSource> mLocalDynamicDataSourceProvider) {
    return new SendDynamicPresenter_MembersInjector(
        mContextProvider, mRepositoryProvider, mLocalDynamicDataSourceProvider);
  }

  @Override
  public void injectMembers(SendDynamicPresenter instance) {
    // A null presenter fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectApplication(instance, mContextProvider);
    // Method injection runs after the application is set and before the repository and local data
    // source are.
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
    // The field is written directly, so mLocalDynamicDataSource must stay visible to this package.
    instance.mLocalDynamicDataSource = mLocalDynamicDataSourceProvider.get();
  }

  public static void injectLocalDynamicDataSource(
      SendDynamicPresenter instance, Provider<LocalDynamicDataSource> mLocalDynamicDataSourceProvider) {
    instance.mLocalDynamicDataSource = mLocalDynamicDataSourceProvider.get();
  }
}
