/*
 * Declares the Dagger component for the express input screen, under FragmentScoped. It takes its
 * view from ExpressInputModule and shared services from AppComponent, and gets its inject method
 * from InjectComponent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = ExpressInputModule.class, dependencies = AppComponent.class)
public interface ExpressInputComponent extends InjectComponent<ExpressInputActivity> {

}
