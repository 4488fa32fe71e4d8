/*
 * Loads the areas under the view's current parent id from the shop repository and passes the list
 * or the error back to the view. The area list is never cached or stored locally.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.shop.AreaBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import java.util.List;

import javax.inject.Inject;

public class AreaListPresenter extends AppBasePresenter<AreaListContract.View> implements AreaListContract.Presenter {

    /**
     * Built in the field initializer from the app component, so it exists before the constructor
     * body runs and is not injected.
     */
    private final ShopRepository mShopRepository = new ShopRepository(AppApplication.getAppComponent().serviceManager());

    @Inject
    public AreaListPresenter(AreaListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // `maxId` is ignored. The request depends only on the parent id the view returns at the
        // moment of the call, and `isLoadMore` is passed back unchanged.
        addSubscription(mShopRepository.getAreas(mRootView.getParentId()).subscribe(new BaseSubscriber<List<AreaBean>>() {
            @Override
            protected void onSuccess(List<AreaBean> data) {
                mRootView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports a null cache result right away, since no area data is kept locally.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<AreaBean> data, boolean isLoadMore) {
        // Returns false because nothing is persisted.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
