/*
 * Loads and saves the current user's profile. Fetch and avatar change share UserSubscriber, which
 * shows each returned user in the view. A field save uses a subclass whose success only reports
 * completion. The account repository is built from the app component's ServiceManager when the
 * presenter is created.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.VerifyDataFactory;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import java.util.Collections;
import java.util.Map;

public class UserInfoPresenter extends AppBasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    UpLoadRepository upLoadRepository;
    VerifyDataFactory verifyDataFactory;

    private final AccountRepository mAccountRepository = new AccountRepository(AppApplication.getAppComponent().serviceManager());

    public UserInfoPresenter(UserInfoContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getCurrentUserInfo() {
        // The returned user is shown through setUserInfo.
        addSubscription(mAccountRepository.getCurrentUser().subscribe(new UserSubscriber()));
    }

    @Override
    public void changeUserHeadIcon(String localPath) {
        // The image is compressed and uploaded first, and its node is then saved as "avatar". The
        // user returned by the update refreshes the whole view.
        addSubscription(upLoadRepository.doUpLoadImageTaskWithCompress(mContext, localPath, "public", null)
                .flatMap(result -> mAccountRepository.updateUserInfo(Collections.singletonMap("avatar", result.getNode())))
                .subscribe(new UserSubscriber()));
    }

    @Override
    public void updateUserInfo(Map<String, Object> fields) {
        // The name value must be a CharSequence, since it is cast. An empty name stops the save
        // with a warning.
        if (TextUtils.isEmpty((CharSequence) fields.get("name"))) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.user_name_empty));
            return;
        }
        addSubscription(mAccountRepository.updateUserInfo(fields).subscribe(new UserSubscriber() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                // Reports success only; unlike the other calls, the returned user is not shown in
                // the view again.
                mRootView.updateSuccess();
            }
        }));
    }

    /**
     * Shared result handler: success shows the user, a server failure shows its message, and an
     * exception shows a generic network error.
     */
    private class UserSubscriber extends BaseSubscriber<UserInfoBean> {
        @Override
        protected void onSuccess(UserInfoBean data) {
            mRootView.setUserInfo(data);
        }

        @Override
        protected void onFailure(String message, int code) {
            mRootView.showSnackErrorMessage(message);
        }

        @Override
        protected void onException(Throwable throwable) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
        }
    }
}
