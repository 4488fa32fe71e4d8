/*
 * Fragment-scoped Dagger component built on AppComponent and UserInfoModule; its inject target is
 * declared as Object.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UserInfoModule.class)
public interface UserInfoComponent extends InjectComponent<Object> {
}
