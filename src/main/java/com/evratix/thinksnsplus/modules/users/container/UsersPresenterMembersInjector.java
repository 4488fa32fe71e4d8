/*
 * Fills a newly built UsersPresenter's injected members from three providers, calling get() on
 * each at injection time. The base-presenter steps run first, then the app-level repository step,
 * then the direct write of the local cache field.
 */
package com.evratix.thinksnsplus.modules.users.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalCache;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersPresenterMembersInjector implements MembersInjector<UsersPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repository;

  private final Provider<LocalCache> dataManagerProvider;

  public UsersPresenterMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<LocalCache> dataManagerProvider) {
    assert application != null;
    this.application = application;
    assert repository != null;
    this.repository = repository;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<UsersPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<LocalCache> dataManagerProvider) {
    return new UsersPresenterMembersInjector(application, repository, dataManagerProvider);
  }

  @Override
  public void injectMembers(UsersPresenter instance) {
    // Fails fast on null before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectApplication(instance, application);
    // Runs between injectApplication and the repository step; moving it changes which members are
    // already set when it runs.
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repository);
    // A direct field write, so localCache must stay visible to this package;
    // dataManagerProvider.get() is called once per injection.
    instance.localCache = dataManagerProvider.get();
  }
}
