/*
 * Dagger component that injects CircleDetailActivity, taking the view from CircleDetailModule and
 * app-wide objects from AppComponent.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@Component(modules = CircleDetailModule.class, dependencies = AppComponent.class)
public interface CircleDetailComponent extends InjectComponent<CircleDetailActivity> {
}
