/*
 * Dagger component, fragment-scoped, that builds its graph from GoodsDetailContaerPresenterModule
 * plus the bindings AppComponent exposes, and injects them into GoodsDetailActivity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [GoodsDetailContaerPresenterModule::class], dependencies = [AppComponent::class])
interface GoodsDetailConaterComponent : InjectComponent<GoodsDetailActivity>
