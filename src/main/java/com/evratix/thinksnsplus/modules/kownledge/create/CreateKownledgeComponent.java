/*
 * Dagger component for the create or edit knowledge screen, built from AppComponent and
 * CreateKownledgeModule and used to inject CreateKownledgeActivity.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CreateKownledgeModule.class)
public interface CreateKownledgeComponent extends InjectComponent<CreateKownledgeActivity> {
}
