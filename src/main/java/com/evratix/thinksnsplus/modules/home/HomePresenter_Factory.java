/*
 * Dagger factory that builds a HomePresenter in two steps: the constructor gets the view from its
 * provider, then the members injector fills the injected fields. Each get call makes a new
 * presenter.
 */
package com.evratix.thinksnsplus.modules.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<HomeContract.View> rootViewProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> rootViewProvider) {
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomePresenter get() {
    // Construction must come first and injection second; mHomeRepository stays null until
    // injectMembers runs.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(rootViewProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> rootViewProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, rootViewProvider);
  }
}
