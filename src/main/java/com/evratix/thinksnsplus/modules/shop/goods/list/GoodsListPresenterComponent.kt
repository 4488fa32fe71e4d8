/*
 * Fragment-scoped Dagger component that injects GoodsListFragment with bindings from
 * GoodsListPresenterModule plus those exposed by AppComponent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [GoodsListPresenterModule::class], dependencies = [AppComponent::class])
interface GoodsListPresenterComponent : InjectComponent<GoodsListFragment>
