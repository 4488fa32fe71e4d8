/*
 * Dagger component for the knowledge list fragment, scoped to the fragment, which takes its shared
 * bindings from AppComponent and the view from the module.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(KownledgeListPresenterModule::class)], dependencies = [(AppComponent::class)])
interface KownledgeListPresenterComponent : InjectComponent<KnowledgeListFragment> {

}
