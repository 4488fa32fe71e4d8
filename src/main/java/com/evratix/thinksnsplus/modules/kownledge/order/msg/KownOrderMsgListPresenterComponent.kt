/*
 * A fragment-scoped Dagger component that injects KownOrderMsgListFragment using
 * KownOrderMsgListPresenterModule and the bindings exposed by AppComponent. The fragment builds it
 * in onCreateView.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = arrayOf(KownOrderMsgListPresenterModule::class), dependencies = arrayOf(AppComponent::class))
interface KownOrderMsgListPresenterComponent : InjectComponent<KownOrderMsgListFragment>
