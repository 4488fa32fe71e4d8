/*
 * Declares the fragment-scoped injector for SearchHistoryFragment, built from SearchHistoryModule
 * plus an AppComponent that supplies the Application and ServiceManager.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
        modules = SearchHistoryModule.class,
        dependencies = AppComponent.class)
public interface SearchHistoryComponent extends InjectComponent<SearchHistoryFragment> {
}
