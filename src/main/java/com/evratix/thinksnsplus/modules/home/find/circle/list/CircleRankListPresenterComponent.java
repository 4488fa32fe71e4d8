/*
 * Injector for the fragment: takes the view from CircleRankListModule and all other dependencies
 * from AppComponent, scoped to the fragment.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = CircleRankListModule.class, dependencies = AppComponent.class)
public interface CircleRankListPresenterComponent extends InjectComponent<CircleRankListFragment> {
}
