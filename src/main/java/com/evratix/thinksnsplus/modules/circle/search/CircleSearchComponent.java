/*
 * Fragment-scoped Dagger component that injects the circle search results fragment, with the view
 * from CircleSearchModule and shared objects from AppComponent.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.modules.search.result.CircleSearchResultFragment;

import dagger.Component;

@FragmentScoped
@Component(modules = CircleSearchModule.class, dependencies = AppComponent.class)
public interface CircleSearchComponent extends InjectComponent<CircleSearchResultFragment> {
}
