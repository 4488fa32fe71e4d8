/*
 * Builds a settings presenter in two steps: the constructor receives the view from viewProvider,
 * then the members injector fills in the remaining dependencies and the same instance is returned.
 * Each get repeats both steps, so each call yields a new presenter.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewMsgTipSettingPresenter_Factory implements Factory<NewMsgTipSettingPresenter> {
  private final MembersInjector<NewMsgTipSettingPresenter>
      membersInjector;

  private final Provider<NewMsgTipSettingContract.View> viewProvider;

  public NewMsgTipSettingPresenter_Factory(
      MembersInjector<NewMsgTipSettingPresenter>
          membersInjector,
      Provider<NewMsgTipSettingContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewMsgTipSettingPresenter get() {
    // The constructor runs before injection, so the presenter's constructor can use the view but
    // not the Application or repository injected afterwards.
    return MembersInjectors.injectMembers(
        membersInjector, new NewMsgTipSettingPresenter(viewProvider.get()));
  }

  public static Factory<NewMsgTipSettingPresenter> create(
      MembersInjector<NewMsgTipSettingPresenter>
          membersInjector,
      Provider<NewMsgTipSettingContract.View> viewProvider) {
    return new NewMsgTipSettingPresenter_Factory(membersInjector, viewProvider);
  }
}
