/*
 * Fragment-scoped Dagger component that injects GoodsOrderActivity with bindings from
 * GoodsOrderPresenterModule together with those exposed by AppComponent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [GoodsOrderPresenterModule::class], dependencies = [AppComponent::class])
interface GoodsOrderComponent : InjectComponent<GoodsOrderActivity>
