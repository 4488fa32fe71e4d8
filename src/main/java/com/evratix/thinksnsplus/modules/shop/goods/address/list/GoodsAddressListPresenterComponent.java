/*
 * Fragment-scoped Dagger component that joins `GoodsAddressListModule`'s view with
 * `AppComponent`'s bindings to inject a `GoodsAddressListFragment`.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = GoodsAddressListModule.class, dependencies = AppComponent.class)
public interface GoodsAddressListPresenterComponent extends InjectComponent<GoodsAddressListFragment> {
}
