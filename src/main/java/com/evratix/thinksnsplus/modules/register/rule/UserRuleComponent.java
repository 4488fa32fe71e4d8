/*
 * Dagger component for the rule screen: it combines UserRuleModule with AppComponent to inject
 * UserRuleActivity in fragment scope.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UserRuleModule.class)
public interface UserRuleComponent extends InjectComponent<UserRuleActivity> {
}
