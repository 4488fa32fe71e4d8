/*
 * Feeds the earn-coins view. refreshData loads the task list for everyone and the current user's
 * balance only for a signed-in user, and getCheckInInfo and checkin also stop early for tourists.
 * checkin posts the check-in, then reloads the current user, and hands the check-in bean on
 * unchanged. The configuration request is sent from setupListeners, and the two getters fall back
 * to empty beans instead of returning null. The other requests share an inner subscriber that
 * shows the failure message or a network-error text.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.ZhiyiTaskBean;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;

import java.util.List;

public class CoinsObtainRulePresenter extends AppBasePresenter<CoinsObtainRuleContract.View> implements CoinsObtainRuleContract.Persenter {

    /**
     * Must be set before setupListeners runs, because that method uses it at once.
     */
    AccountRepository mAccountRepository;

    public CoinsObtainRulePresenter(CoinsObtainRuleContract.View rootView) {
        super(rootView);
    }

    /**
     * 注入时取回系统配置，页面显示邀请规则时读它
     */
    @Override
    public void setupListeners() {
        super.setupListeners();
        // Uses BaseSubscriber directly, so the inner Subscriber's snackbar handling does not apply
        // to this request.
        addSubscription(mAccountRepository.getSystemConfig().subscribe(new BaseSubscriber<SystemConfigBean>() {
            @Override
            protected void onSuccess(SystemConfigBean data) {
            }
        }));
    }

    @Override
    public void refreshData() {
        // Requested before the tourist check, so a signed-out user still gets the task list.
        addSubscription(mAccountRepository.getTasks().subscribe(new Subscriber<List<ZhiyiTaskBean>>() {
            @Override
            protected void onSuccess(List<ZhiyiTaskBean> data) {
                mRootView.updateDate(data, true);
            }
        }));
        if (isTourist()) {
            return;
        }
        addSubscription(mAccountRepository.getCurrentUser().subscribe(new Subscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                // A user with no currency record shows a balance of 0.
                mRootView.updateUserBalance(data.getCurrency() == null ? 0 : data.getCurrency().getSum());
                // Called only after the user loads, so for a tourist or a failed load this method
                // never shows the bottom view.
                mRootView.showBottomView();
            }
        }));
    }

    @Override
    public void getCheckInInfo() {
        // Tourists return silently here, whereas checkin first consults handleTouristControl.
        if (isTourist()) {
            return;
        }
        addSubscription(mAccountRepository.getCheckInInfo().subscribe(new Subscriber<CheckInBean>() {
            @Override
            protected void onSuccess(CheckInBean data) {
                mRootView.updateCheckInInfo(data);
            }
        }));
    }

    @Override
    public void checkin() {
        if (handleTouristControl()) {
            return;
        }
        // flatMap starts a user reload once the check-in succeeds, and map throws the user away
        // and re-emits the check-in bean. The view therefore gets the check-in result only after
        // the reload succeeds. If the reload fails, the call reaches onFailure or onException
        // instead of checkinSuccess.
        addSubscription(mAccountRepository.checkIn().flatMap(checkIn -> mAccountRepository.getCurrentUser().map(user -> checkIn))
                .subscribe(new Subscriber<CheckInBean>() {
                    @Override
                    protected void onSuccess(CheckInBean data) {
                        mRootView.checkinSuccess(data);
                        mRootView.showMessage(mContext.getString(R.string.checkin_success));
                    }
                }));
    }

    @Override
    public UserInfoBean getCurrenUserInfo() {
        // Returns an empty UserInfoBean when the login has no user, so callers need no null check
        // on the result.
        UserInfoBean user = AppApplication.getmCurrentLoginAuth().getUser();
        return user != null ? user : new UserInfoBean();
    }

    /**
     * 没取到配置时为空配置：不显示邀请
     */
    @Override
    public SystemConfigBean getSystemConfigBean() {
        SystemConfigBean config = super.getSystemConfigBean();
        return config != null ? config : new SystemConfigBean();
    }

    /**
     * 失败时提示
     */
    private abstract class Subscriber<T> extends BaseSubscriber<T> {
        @Override
        protected void onFailure(String message, int code) {
            // Shows the failure message exactly as it is passed in.
            mRootView.showSnackErrorMessage(message);
        }

        @Override
        protected void onException(Throwable throwable) {
            // Exceptions show a fixed network-error text, not the throwable's own message.
            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
        }
    }
}
