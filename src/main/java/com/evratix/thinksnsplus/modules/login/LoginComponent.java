/*
 * Declares the login component: fragment-scoped, depending on AppComponent and LoginViewModule,
 * and inheriting its inject method for LoginActivity from InjectComponent.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = LoginViewModule.class)
public interface LoginComponent extends InjectComponent<LoginActivity> {
}
