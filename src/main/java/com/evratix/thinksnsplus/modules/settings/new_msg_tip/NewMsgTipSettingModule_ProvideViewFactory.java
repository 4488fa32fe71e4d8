/*
 * Supplies the settings view to the graph by calling the module's provideView on each get.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMsgTipSettingModule_ProvideViewFactory implements Factory<NewMsgTipSettingContract.View> {
  private final NewMsgTipSettingModule module;

  public NewMsgTipSettingModule_ProvideViewFactory(NewMsgTipSettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewMsgTipSettingContract.View get() {
    // A module built with a null view makes this throw NullPointerException with the message
    // below, so the failure appears when the presenter is first built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewMsgTipSettingContract.View> create(NewMsgTipSettingModule module) {
    return new NewMsgTipSettingModule_ProvideViewFactory(module);
  }

  /** Proxies {@link NewMsgTipSettingModule#provideView()}. */
  public static NewMsgTipSettingContract.View proxyProvideView(NewMsgTipSettingModule instance) {
    // Unlike get, this path does no null check and returns provideView's value as is.
    return instance.provideView();
  }
}
