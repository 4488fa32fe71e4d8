/*
 * Declares the fragment-scoped Dagger component that injects ActivitiesActivity from the presenter
 * module.
 */
package com.evratix.thinksnsplus.modules.activities.container

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * Because AppComponent is a dependency, an AppComponent instance must be passed to the generated
 * builder before injecting.
 */
@FragmentScoped
@Component(modules = arrayOf(ActivitiesContainerPresenterModule::class), dependencies = arrayOf(AppComponent::class))
interface ActivitiesContainerComponent: InjectComponent<ActivitiesActivity>
