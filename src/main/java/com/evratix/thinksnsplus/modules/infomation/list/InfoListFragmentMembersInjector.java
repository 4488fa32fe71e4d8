/*
 * Sets an InfoListFragment's presenter field from a presenter provider. In DaggerInfoListComponent
 * that provider is DoubleCheck-wrapped, so every fragment injected through one component gets the
 * same presenter.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoListFragmentMembersInjector implements MembersInjector<InfoListFragment> {
  private final Provider<InfoListPresenter> presenterProvider;

  public InfoListFragmentMembersInjector(Provider<InfoListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InfoListFragment instance) {
    injectMembersImpl(instance);
  }

  public static MembersInjector<InfoListFragment> create(Provider<InfoListPresenter> presenterProvider) {
    return new InfoListFragmentMembersInjector(presenterProvider);
  }

  /**
   * A null fragment throws before the provider is touched. Otherwise get() is called on every
   * injection.
   */
  public void injectMembersImpl(InfoListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }
}
