/*
 * Declares the settings component contract: it needs NewMsgTipSettingModule and the app-wide
 * AppComponent, carries the FragmentScoped scope, and takes its inject method from
 * InjectComponent.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = NewMsgTipSettingModule.class, dependencies = AppComponent.class)
public interface NewMsgTipSettingComponent extends InjectComponent<NewMsgTipSettingActivity> {
}
