/*
 * Dagger component, scoped to a fragment, that injects a TSEditorActivity from
 * TSEditorPresenterModule plus whatever bindings AppComponent exposes.
 */
package com.evratix.thinksnsplus.modules.editor

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(TSEditorPresenterModule::class)], dependencies = [(AppComponent::class)])
interface TSEditorPresenterComponent : InjectComponent<TSEditorActivity>
