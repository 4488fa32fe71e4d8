/*
 * Fetches the full address list from the shop repository and reports it to the view. `maxId` is
 * never used, so every request returns the whole list. A server-side failure first shows its
 * message in a snackbar and then reports the error. An exception is reported without a message.
 * Cache loading always answers null, since nothing is stored locally.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import java.util.List;

import javax.inject.Inject;

public class GoodsAddressListPresenter extends AppBasePresenter<GoodsAddressListContract.View> implements GoodsAddressListContract.Presenter {

    private final ShopRepository mShopRepository = new ShopRepository(AppApplication.getAppComponent().serviceManager());

    @Inject
    public GoodsAddressListPresenter(GoodsAddressListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The subscription is handed to `addSubscription` rather than kept in a field here.
        addSubscription(mShopRepository.getAddressList().subscribe(new BaseSubscriber<List<GoodsAddressBean>>() {
            @Override
            protected void onSuccess(List<GoodsAddressBean> data) {
                mRootView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
                // Passes a null throwable because this failure arrives as a message and code, not
                // an exception, so the view's error handler must accept null.
                mRootView.onResponseError(null, isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports a null cache result at once, because addresses are not cached.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<GoodsAddressBean> data, boolean isLoadMore) {
        // Returns false because nothing is persisted.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
