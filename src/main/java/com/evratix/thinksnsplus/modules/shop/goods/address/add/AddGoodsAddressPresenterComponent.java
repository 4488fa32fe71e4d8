/*
 * Dagger component for the add-address screen, scoped per fragment, that combines AppComponent's
 * bindings with AddGoodsAddressModule's view binding and injects into AddGoodsAddressActivity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = AddGoodsAddressModule.class, dependencies = AppComponent.class)
public interface AddGoodsAddressPresenterComponent extends InjectComponent<AddGoodsAddressActivity> {
}
