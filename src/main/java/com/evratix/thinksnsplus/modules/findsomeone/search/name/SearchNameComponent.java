/*
 * Declares the fragment-scoped component that injects FindSomeoneSearchFragment, taking the view
 * from SearchNameModule and app-wide services from AppComponent.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.modules.search.result.FindSomeoneSearchFragment;

import dagger.Component;

/**
 * Building it requires both the module and the AppComponent.
 */
@FragmentScoped
@Component(modules = SearchNameModule.class, dependencies = AppComponent.class)
public interface SearchNameComponent extends InjectComponent<FindSomeoneSearchFragment> {
}
