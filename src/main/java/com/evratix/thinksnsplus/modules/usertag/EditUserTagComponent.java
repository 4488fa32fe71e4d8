/*
 * Declares the component that injects EditUserTagActivity, combining EditUserTagModule with
 * objects from the app component in fragment scope.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
        modules = EditUserTagModule.class,
        dependencies = AppComponent.class
)
public interface EditUserTagComponent extends InjectComponent<EditUserTagActivity> {
}
