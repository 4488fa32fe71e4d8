/*
 * Dagger module that hands the company list view given to its constructor to injection.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import dagger.Module
import dagger.Provides

@Module
class CompanyListPresenterModule(
        private val mView: CompanyListContract.View) {

    @Provides
    internal fun provideContractView(): CompanyListContract.View {
        return mView
    }

}
