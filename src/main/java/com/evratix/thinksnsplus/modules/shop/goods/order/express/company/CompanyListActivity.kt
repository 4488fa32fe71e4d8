/*
 * Hosts the express company picker. componentInject is empty because CompanyListFragment builds
 * its own component in onCreate.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import com.evratix.baseproject.base.TSActivity

class CompanyListActivity : TSActivity<CompanyListPresenter, CompanyListFragment>() {

    override fun getFragment() = CompanyListFragment()

    override fun componentInject() {
    }
}
