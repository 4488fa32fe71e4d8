/*
 * Posts a new address through ShopRepository and reports the result to the view: the returned
 * address on success, or the server's message on failure.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import javax.inject.Inject;

public class AddGoodsAddressPresenter extends AppBasePresenter<AddGoodsAddressContract.View> implements AddGoodsAddressContract.Presenter {

    /**
     * The repository is built directly from the app component's service manager instead of being
     * injected, giving one repository per presenter.
     */
    private final ShopRepository mShopRepository = new ShopRepository(AppApplication.getAppComponent().serviceManager());

    @Inject
    public AddGoodsAddressPresenter(AddGoodsAddressContract.View rootView) {
        super(rootView);
    }

    @Override
    public void addAddress(GoodsAddressBean address) {
        // The subscription is registered through addSubscription. Only onSuccess and onFailure are
        // overridden here, so any other exception is handled by BaseSubscriber's own code.
        addSubscription(mShopRepository.addAddress(address).subscribe(new BaseSubscriber<GoodsAddressBean>() {
            @Override
            protected void onSuccess(GoodsAddressBean data) {
                // Passes the bean returned by the repository, not the one that was submitted.
                mRootView.addSuccess(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        }));
    }
}
