/*
 * Fragment-scoped Dagger component that joins `AreaListModule`'s view with `AppComponent`'s
 * bindings to inject an `AreaListFragment`.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = AreaListModule.class, dependencies = AppComponent.class)
public interface AreaListPresenterComponent extends InjectComponent<AreaListFragment> {
}
