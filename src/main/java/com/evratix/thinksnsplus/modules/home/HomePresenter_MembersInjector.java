/*
 * Fills the injected fields of a HomePresenter after construction: the application and the base
 * dynamic repository through helpers for its base presenter classes, the injected methods, and its
 * own HomeRepository. Each provider is read once per injectMembers call.
 */
package com.evratix.thinksnsplus.modules.home;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public HomePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider shows
    // up as a failure at injection time.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert homeRepositoryProvider != null;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new HomePresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, homeRepositoryProvider);
  }

  /**
   * Base presenter members are filled before the subclass field, following the class hierarchy
   * from the top down.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // A direct field write, possible because mHomeRepository is package-private and this class is
    // in the same package.
    instance.mHomeRepository = homeRepositoryProvider.get();
  }
}
