/*
 * Builds an InfoListPresenter by passing the view from viewProvider to its constructor and then
 * running the members injector on the new instance. Each get() makes a fresh presenter. Callers
 * that need one shared instance wrap this factory, as DaggerInfoListComponent does with
 * DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoListPresenterFactory implements Factory<InfoListPresenter> {
  private final MembersInjector<InfoListPresenter> presenterMembersInjector;

  private final Provider<InfoListContract.View> viewProvider;

  public InfoListPresenterFactory(
      MembersInjector<InfoListPresenter> presenterMembersInjector,
      Provider<InfoListContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InfoListPresenter get() {
    return createPresenter();
  }

  public InfoListPresenter createPresenter() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so the
    // presenter returned already has its repositories and cache set.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new InfoListPresenter(viewProvider.get()));
  }

  public static Factory<InfoListPresenter> create(
      MembersInjector<InfoListPresenter> presenterMembersInjector,
      Provider<InfoListContract.View> viewProvider) {
    return new InfoListPresenterFactory(presenterMembersInjector, viewProvider);
  }
}
