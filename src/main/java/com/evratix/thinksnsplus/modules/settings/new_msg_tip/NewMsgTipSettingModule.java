/*
 * Keeps the view passed in at construction and hands it out as the NewMsgTipSettingContract.View
 * binding; a null view fails later, when the factory calls provideView.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import dagger.Module;
import dagger.Provides;

@Module
public class NewMsgTipSettingModule {
  private final NewMsgTipSettingContract.View view;

  public NewMsgTipSettingModule(NewMsgTipSettingContract.View view) {
    this.view = view;
  }

  @Provides
  NewMsgTipSettingContract.View provideView() {
    return view;
  }
}
