/*
 * Dagger component for the knowledge detail screen. It combines
 * KownledgeDetailContanerPresenterModule with AppComponent to inject KownledgeDetailActivity, and
 * DaggerKownledgeDetailContanerComponent implements it.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(KownledgeDetailContanerPresenterModule::class)], dependencies = [(AppComponent::class)])
interface KownledgeDetailContanerComponent : InjectComponent<KownledgeDetailActivity>
