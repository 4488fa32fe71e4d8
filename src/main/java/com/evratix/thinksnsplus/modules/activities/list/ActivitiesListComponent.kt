/*
 * Dagger component, scoped to a fragment, that injects ActivitiesListFragment from
 * ActivitiesListModule and AppComponent's dependencies.
 */
package com.evratix.thinksnsplus.modules.activities.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ActivitiesListModule::class))
interface ActivitiesListComponent : InjectComponent<ActivitiesListFragment>
