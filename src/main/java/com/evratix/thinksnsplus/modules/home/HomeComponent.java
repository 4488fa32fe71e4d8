/*
 * Dagger component for the home screen that takes app-wide objects from AppComponent and the view
 * from HomeModule to inject HomeActivity.
 */
package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent extends InjectComponent<HomeActivity> {
}
