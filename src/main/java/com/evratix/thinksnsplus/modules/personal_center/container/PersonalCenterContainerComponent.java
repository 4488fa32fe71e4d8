/*
 * Declares the injector that fills a PersonalCenterActivity, scoped per fragment, taking shared
 * objects from AppComponent and the view binding from PersonalCenterContainerModule.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = PersonalCenterContainerModule.class)
public interface PersonalCenterContainerComponent extends InjectComponent<PersonalCenterActivity> {
}
