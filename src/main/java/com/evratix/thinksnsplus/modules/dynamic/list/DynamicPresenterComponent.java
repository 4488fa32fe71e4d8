/*
 * Fragment-scoped Dagger component that draws on AppComponent and DynamicPresenterModule to
 * perform injection for a DynamicFragment.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DynamicPresenterModule.class)
public interface DynamicPresenterComponent extends InjectComponent<DynamicFragment> {
}
