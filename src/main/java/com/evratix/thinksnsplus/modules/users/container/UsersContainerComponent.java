/*
 * Dagger component joining UsersContainerModule with AppComponent; unlike the card and completion
 * components it has no scope annotation, and its inject target is typed Object.
 */
package com.evratix.thinksnsplus.modules.users.container;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@Component(modules = UsersContainerModule.class, dependencies = AppComponent.class)
public interface UsersContainerComponent extends InjectComponent<Object> {
}
