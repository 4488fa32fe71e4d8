/*
 * Builds an InfoDetailPresenter by calling its constructor with the view from the view provider
 * and then running the presenter members injector on it, so injected fields are set only after
 * construction.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoDetailPresenterFactory implements Factory<InfoDetailPresenter> {
  private final MembersInjector<InfoDetailPresenter> presenterMembersInjector;

  private final Provider<InfoDetailContract.View> viewProvider;

  public InfoDetailPresenterFactory(
      MembersInjector<InfoDetailPresenter> presenterMembersInjector,
      Provider<InfoDetailContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InfoDetailPresenter get() {
    // A new presenter on every call; the component makes it one per component by wrapping this
    // factory in DoubleCheck.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new InfoDetailPresenter(viewProvider.get()));
  }

  public static Factory<InfoDetailPresenter> create(
      MembersInjector<InfoDetailPresenter> presenterMembersInjector,
      Provider<InfoDetailContract.View> viewProvider) {
    return new InfoDetailPresenterFactory(presenterMembersInjector, viewProvider);
  }
}
