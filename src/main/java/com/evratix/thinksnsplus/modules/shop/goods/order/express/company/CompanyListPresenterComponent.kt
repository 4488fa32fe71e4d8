/*
 * Dagger component for the express company picker. It is built on AppComponent and
 * CompanyListPresenterModule, scoped to the fragment, and implemented by
 * DaggerCompanyListPresenterComponent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [CompanyListPresenterModule::class], dependencies = [AppComponent::class])
interface CompanyListPresenterComponent : InjectComponent<CompanyListFragment>
