/*
 * Assigns a MineFragment's mPresenter from the supplied provider; create wraps the provider, and
 * injectMembers casts and forwards to injectFragment.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector {
  private final Provider<MinePresenter> provider;
  public MineFragment_MembersInjector(
      Provider<MinePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> provider) {
    return new MineFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a MineFragment fails here with ClassCastException.
    injectFragment((MineFragment) instance);
  }

  public void injectFragment(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls provider.get on each injection; with the component's DoubleCheck this yields the same
    // presenter each time.
    instance.mPresenter = provider.get();
  }
}
