/*
 * Fragment-scoped Dagger component that injects ChapterDetailActivity, using
 * ChapterDetailPresenterModule plus the bindings exposed by AppComponent.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = arrayOf(ChapterDetailPresenterModule::class), dependencies = arrayOf(AppComponent::class))
interface ChapterDetailComponent : InjectComponent<ChapterDetailActivity>
