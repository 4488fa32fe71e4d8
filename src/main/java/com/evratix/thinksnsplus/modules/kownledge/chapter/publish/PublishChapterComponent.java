/*
 * Declares a fragment-scoped Dagger component that draws bindings from PublishChapterModule and
 * AppComponent and injects PublishChapterActivity through the inject method inherited from
 * InjectComponent.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = PublishChapterModule.class, dependencies = AppComponent.class)
public interface PublishChapterComponent extends InjectComponent<PublishChapterActivity> {
}
