/*
 * Declares the fragment-scoped Dagger component for the stick-top screen, which takes app-wide
 * objects from AppComponent.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = StickTopModule.class)
public interface StickTopComponent extends InjectComponent<StickTopActivity> {
}
