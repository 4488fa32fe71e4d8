/*
 * Dagger component, scoped to a fragment, that injects ChooseAudioListActivity using
 * ChooseAudioListPresenterModule and the dependencies AppComponent provides.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(ChooseAudioListPresenterModule::class)], dependencies = [(AppComponent::class)])
interface ChooseAudioListPresenterComponent : InjectComponent<ChooseAudioListActivity>
