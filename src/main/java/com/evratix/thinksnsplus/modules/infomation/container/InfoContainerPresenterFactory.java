/*
 * Builds an InfoContainerPresenter in two steps: the constructor receives the view from the view
 * provider, then the presenter members injector fills the remaining fields. Field injection
 * therefore always runs after the constructor.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoContainerPresenterFactory implements Factory<InfoContainerPresenter> {
  private final MembersInjector<InfoContainerPresenter> presenterMembersInjector;

  private final Provider<InfoMainContract.InfoContainerView> viewProvider;

  public InfoContainerPresenterFactory(
      MembersInjector<InfoContainerPresenter> presenterMembersInjector,
      Provider<InfoMainContract.InfoContainerView> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InfoContainerPresenter get() {
    // Every call creates a new presenter; reuse only happens where this factory is wrapped, as the
    // component does with DoubleCheck.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new InfoContainerPresenter(viewProvider.get()));
  }

  public static Factory<InfoContainerPresenter> create(
      MembersInjector<InfoContainerPresenter> presenterMembersInjector,
      Provider<InfoMainContract.InfoContainerView> viewProvider) {
    return new InfoContainerPresenterFactory(presenterMembersInjector, viewProvider);
  }
}
