package com.evratix.thinksnsplus.modules.shop.goods.send

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * Fragment-scoped Dagger component that adds SendGoodsModule bindings on top of AppComponent's and
 * inherits its inject method from InjectComponent.
 */
@FragmentScoped
@Component(modules = arrayOf(SendGoodsModule::class), dependencies = arrayOf(AppComponent::class))
interface SendGoodsPresenterComponent : InjectComponent<Any> {
}
