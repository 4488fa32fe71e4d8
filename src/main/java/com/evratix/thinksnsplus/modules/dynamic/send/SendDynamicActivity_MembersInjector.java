/*
 * Injects the presenter into a SendDynamicActivity. The presenter provider passed at construction
 * is handed, on each injectMembers call, to BaseActivityInjector.injectPresenter together with the
 * activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDynamicActivity_MembersInjector implements MembersInjector<SendDynamicActivity> {
  private final Provider<SendDynamicPresenter> mPresenterProvider;

  public SendDynamicActivity_MembersInjector(Provider<SendDynamicPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendDynamicActivity> create(Provider<SendDynamicPresenter> mPresenterProvider) {
    return new SendDynamicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendDynamicActivity instance) {
    // A null activity fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, mPresenterProvider);
  }
}
