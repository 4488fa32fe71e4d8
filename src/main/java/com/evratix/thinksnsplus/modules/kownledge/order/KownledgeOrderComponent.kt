/*
 * Dagger component with the FragmentScoped lifetime that injects KownledgeOrderActivity, using
 * KownledgeOrderPresenterModule together with the bindings AppComponent exposes.
 */
package com.evratix.thinksnsplus.modules.kownledge.order

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.modules.kownledge.KownledgeOrderPresenterModule
import dagger.Component

@FragmentScoped
@Component(modules = arrayOf(KownledgeOrderPresenterModule::class), dependencies = arrayOf(AppComponent::class))
interface KownledgeOrderComponent : InjectComponent<KownledgeOrderActivity>
