/*
 * Dagger component that injects QAListFragment, scoped per fragment, with app-wide bindings from
 * AppComponent and list bindings from QAListModule.
 */
package com.evratix.thinksnsplus.modules.qa.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = arrayOf(QAListModule::class), dependencies = arrayOf(AppComponent::class))
interface QAListComponent : InjectComponent<QAListFragment>
