/*
 * Hands the fragment, as the View contract, to the component so the presenter can be constructed
 * with it. The view is stored as given, null included.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import dagger.Module;
import dagger.Provides;

@Module
public class ExpressInputModule {
    ExpressInputContract.View view;

    public ExpressInputModule(ExpressInputContract.View view) {
        this.view = view;
    }

    @Provides
    ExpressInputContract.View provideView() {
        return view;
    }
}
