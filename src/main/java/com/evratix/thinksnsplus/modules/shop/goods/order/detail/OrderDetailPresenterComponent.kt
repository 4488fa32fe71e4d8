/*
 * Dagger component for the order detail screen: it draws on the app component and on a module that
 * supplies the view, and injects OrderDetailActivity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(OrderDetailPresenterModule::class)], dependencies = [(AppComponent::class)])
interface OrderDetailPresenterComponent : InjectComponent<OrderDetailActivity>
