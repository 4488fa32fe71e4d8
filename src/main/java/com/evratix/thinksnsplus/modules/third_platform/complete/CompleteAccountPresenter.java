/*
 * Sends the third-party registration through AccountRepository and routes the outcome to the view.
 * The repository fields are set after construction by CompleteAccountPresenterFactory, so
 * completeAccount depends on that injection having run.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.SearchDataFactory;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

public class CompleteAccountPresenter extends AppBasePresenter<CompleteAccountContract.View> implements CompleteAccountContract.Presenter {

    /**
     * Package-private because the members injector assigns these fields directly.
     */
    UserRepository mUserRepository;
    AccountRepository mAccountRepository;
    SearchDataFactory mSearchDataFactory;

    public CompleteAccountPresenter(CompleteAccountContract.View rootView) {
        super(rootView);
    }

    @Override
    public void completeAccount(String provider, String accessToken, String name) {
        // registerByThird's subscription is registered through addSubscription. Success closes the
        // screen, a server failure shows the server's message, and any other throwable shows the
        // generic network error string.
        addSubscription(mAccountRepository.registerByThird(provider, accessToken, name).subscribe(new BaseSubscriber<AuthBean>() {
            @Override
            protected void onSuccess(AuthBean data) {
                // The returned AuthBean is not read here; the view is only told to finish.
                mRootView.completeSuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }
}
