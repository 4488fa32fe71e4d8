/*
 * Dagger component for the chapter list screen. It takes bindings from AppComponent and
 * ChapterListPresenterModule, and it injects a ChapterListFragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ChapterListPresenterModule.class)
public interface ChapterListPresenterComponent extends InjectComponent<ChapterListFragment> {
}
