/*
 * Fills the dependencies of an InfoDetailPresenter that has already been constructed. The
 * Application and the base method injections go through BasePresenterMembersInjector, the
 * BaseDynamicRepository goes through AppPresenterInjector, and the InfoRepository is written
 * straight into its field. The providers are fixed at construction and read each time a presenter
 * is injected.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoDetailPresenterMembersInjector implements MembersInjector<InfoDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public InfoDetailPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider1,
      Provider<InfoRepository> infoRepositoryProvider) {
    // The asserts run only with assertions enabled; otherwise the providers are stored as given.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider1 != null;
    this.repositoryProvider = repositoryProvider1;
    assert infoRepositoryProvider != null;
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  public static MembersInjector<InfoDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider1,
      Provider<InfoRepository> infoRepositoryProvider) {
    return new InfoDetailPresenterMembersInjector(
        applicationProvider, repositoryProvider1, infoRepositoryProvider);
  }

  @Override
  public void injectMembers(InfoDetailPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(InfoDetailPresenter instance) {
    // A null presenter fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application goes in before injectMethods is called, and the two repositories after it.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // Direct assignment means the infoRepository field must be reachable from this package.
    instance.infoRepository = infoRepositoryProvider.get();
  }
}
