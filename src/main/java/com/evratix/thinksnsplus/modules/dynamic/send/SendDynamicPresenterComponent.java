/*
 * Declares the fragment-scoped graph that injects SendDynamicActivity. It is built from
 * SendDynamicModule plus the objects exposed by AppComponent.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = SendDynamicModule.class, dependencies = AppComponent.class)
public interface SendDynamicPresenterComponent extends InjectComponent<SendDynamicActivity> {

}
