/*
 * Dagger component for the detail screen: it combines QADetailContanerModule with AppComponent to
 * inject QADetailActivity.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@Component(modules = arrayOf(QADetailContanerModule::class), dependencies = arrayOf(AppComponent::class))
interface QADetailContanerComponent : InjectComponent<QADetailActivity>
