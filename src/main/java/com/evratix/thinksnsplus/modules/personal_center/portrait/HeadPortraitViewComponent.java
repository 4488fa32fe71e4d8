/*
 * Declares the FragmentScoped Dagger component for the head portrait screen, taking bindings from
 * HeadPortraitViewModule and AppComponent.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = {HeadPortraitViewModule.class}, dependencies = {AppComponent.class})
// 界面注入
public interface HeadPortraitViewComponent extends InjectComponent<HeadPortraitViewActivity> {
}
