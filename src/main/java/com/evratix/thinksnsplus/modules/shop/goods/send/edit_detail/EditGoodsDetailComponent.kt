/*
 * Declares the injector for EditGoodsDetailActivity under FragmentScoped. It takes the contract
 * view from EditGoodsDetailPresenterModule and shared clients from AppComponent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [EditGoodsDetailPresenterModule::class], dependencies = [AppComponent::class])
interface EditGoodsDetailComponent : InjectComponent<EditGoodsDetailActivity>
