/*
 * Fragment-scoped component that injects UsersCardFragment, with the view coming from
 * UsersCardModule and everything else from AppComponent; initView uses its generated builder.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = UsersCardModule.class, dependencies = AppComponent.class)
public interface UsersCardComponent extends InjectComponent<UsersCardFragment> {
}
