/*
 * Dagger component interface for the recharge screen, fragment-scoped, depending on the app
 * component and the recharge module, and injecting into the recharge activity.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = IntegrationRechargeModule.class)
public interface IntegrationRechargeComponent extends InjectComponent<IntegrationRechargeActivity> {
}
