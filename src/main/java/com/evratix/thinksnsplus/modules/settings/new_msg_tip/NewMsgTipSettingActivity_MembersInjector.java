/*
 * Injects the settings activity by handing it and the presenter provider to
 * BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMsgTipSettingActivity_MembersInjector implements MembersInjector<NewMsgTipSettingActivity> {
  private final Provider<NewMsgTipSettingPresenter> mPresenterProvider;

  public NewMsgTipSettingActivity_MembersInjector(
      Provider<NewMsgTipSettingPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewMsgTipSettingActivity> create(
      Provider<NewMsgTipSettingPresenter> mPresenterProvider) {
    return new NewMsgTipSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewMsgTipSettingActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched, so no
    // presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, mPresenterProvider);
  }
}
