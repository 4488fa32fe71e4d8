package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Injects a GoodsOrderMsgListFragment or a list built on it.
 */
@FragmentScoped
@Component(modules = GoodsOrderMsgListModule.class, dependencies = AppComponent.class)
public interface GoodsOrderMsgListPresenterComponent extends InjectComponent<Object> {
}
