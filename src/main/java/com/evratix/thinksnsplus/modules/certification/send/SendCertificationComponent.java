/*
 * Declares the fragment-scoped Dagger component for the certification screen. It draws shared
 * dependencies from AppComponent and the view from SendCertificationModule, and injects
 * SendCertificationActivity.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SendCertificationModule.class)
public interface SendCertificationComponent extends InjectComponent<SendCertificationActivity> {
}
