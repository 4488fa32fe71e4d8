/*
 * Presenter for the stick-top screen that works through AccountRepository. getBalance reads the
 * current user's currency sum; stickTop validates the input, sends the order, then lowers the
 * app's held balance and tells the view.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;

import javax.inject.Inject;

public class StickTopPresenter extends AppBasePresenter<StickTopContract.View> implements StickTopContract.Presenter {

    @Inject
    AccountRepository mAccountRepository;

    @Inject
    public StickTopPresenter(StickTopContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getBalance() {
        addSubscription(mAccountRepository.getCurrentUser().subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                // A user with no currency record shows a balance of 0.
                mRootView.setBalance(data.getCurrency() == null ? 0 : data.getCurrency().getSum());
            }
        }));
    }

    @Override
    public void stickTop(String type, long id, long amount, int day) {
        // Zero or negative values, including unparseable input that the fragment turned into 0,
        // stop here with a warning and send no request.
        if (amount <= 0 || day <= 0) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.stick_top_input_tip));
            return;
        }
        // The type "dynamic" goes to the server as "feeds"; every other type passes through
        // unchanged.
        addSubscription(mAccountRepository.stickTop("dynamic".equals(type) ? "feeds" : type, id, amount, day)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Deducts the spent amount from the app's held figure right away, so the
                        // change shows without a refetch; amounts from the fragment have at most
                        // nine digits, so the int cast keeps them whole.
                        AppApplication.changeUserIntegration((int) -amount);
                        mRootView.stickTopSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Failures reported by the server show the server's message; exceptions
                        // such as network errors show a fixed message instead.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
