/*
 * Hosts the area picker and injects its presenter through Dagger, with AreaListModule given the
 * contained fragment as the view. Unlike the other host activities here, the target passed to
 * inject is the contained fragment, not the activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class AreaListActivity extends TSActivity<AreaListPresenter, AreaListFragment> {

    @Override
    protected AreaListFragment getFragment() {
        return new AreaListFragment();
    }

    @Override
    protected void componentInject() {
        DaggerAreaListPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .areaListModule(new AreaListModule(mContanierFragment))
                .build()
                .inject(mContanierFragment);
    }
}
