/*
 * Dagger component scoped per fragment: it draws app-wide objects from AppComponent plus
 * CoinsObtainRuleModule, and injects both the rules activity and the rules fragment.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = CoinsObtainRuleModule.class, dependencies = AppComponent.class)
public interface CoinsObtainRuleComponent extends InjectComponent<CoinsObtainRuleActivity>{
    void inject(CoinsObtainRuleFragment fragment);
}
