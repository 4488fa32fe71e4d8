/*
 * A fragment-scoped Dagger component that combines CreateActivitiesModule with bindings from
 * AppComponent to inject CreateActivitiesActivity.
 */
package com.evratix.thinksnsplus.modules.activities.create

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = arrayOf(CreateActivitiesModule::class), dependencies = arrayOf(AppComponent::class))
interface CreateActivitiesComponent : InjectComponent<CreateActivitiesActivity> {
}
