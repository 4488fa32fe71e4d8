/*
 * Carries out the login requests for LoginFragment. Password, code and third-party logins all end
 * in LoginSubscriber. On success it stores the auth data and the user and tells the view; on
 * failure or exception it shows a message and stops the loading state. Accounts that log in
 * successfully are kept as a sorted, duplicate-free string set in local preferences under
 * KEY_ACCOUNTS, which getAccounts reads back for suggestions.
 */
package com.evratix.thinksnsplus.modules.login;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.SettingsDataFactory;
import com.evratix.thinksnsplus.data.source.repository.LoginRepository;
import com.evratix.thinksnsplus.modules.third_platform.ThirdPlatformSignIn;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.inject.Inject;

public class LoginPresenter extends AppBasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Preference key of the stored account set; changing it leaves accounts saved earlier unread.
     */
    private static final String KEY_ACCOUNTS = "login_accounts";

    @Inject
    LocalDataSource dataSource;
    @Inject
    LoginRepository loginRepository;
    @Inject
    SettingsDataFactory settingsDataFactory;

    @Inject
    public LoginPresenter(LoginContract.View rootView) {
        super(rootView);
    }

    @Override
    public void login(String account, String password, boolean byCode) {
        // Empty inputs never reach the server. The message depends on the mode, e.g. a blank code
        // in code mode gets the code-empty text.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            mRootView.setErrorText(mContext.getString(byCode ? R.string.login_code_empty : R.string.login_empty));
            return;
        }
        mRootView.setErrorText("");
        mRootView.setLogining(true);
        // The second field goes into the password slot or the code slot, with null in the other,
        // which tells the server how the user logs in.
        addSubscription(loginRepository.login(account, byCode ? null : password, byCode ? password : null)
                .subscribe(new LoginSubscriber() {
                    @Override
                    protected void onSuccess(AuthBean data) {
                        // getAccounts returns a copy, so adding here leaves alone the set returned
                        // by SharedPreferences, which must not be modified.
                        List<String> accounts = getAccounts();
                        accounts.add(account);
                        // The TreeSet drops repeats and sorts, e.g. stored [b, a] plus a login as
                        // a saves [a, b].
                        dataSource.getPreferences().edit().putStringSet(KEY_ACCOUNTS, new TreeSet<>(accounts)).apply();
                        super.onSuccess(data);
                    }
                }));
    }

    @Override
    public void getVertifyCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            mRootView.setErrorText(mContext.getString(R.string.phone_empty));
            return;
        }
        // Every outcome below turns the spinner off, which re-enables the send button.
        mRootView.setVertifyCodeLoading(true);
        addSubscription(loginRepository.sendVerifyCode(phone).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.setVertifyCodeLoading(false);
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.vertify_code_sent));
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setVertifyCodeLoading(false);
                mRootView.setErrorText(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // Network-level errors take the failure path with a fixed message and code 0.
                onFailure(mContext.getString(R.string.err_net_not_work), 0);
            }
        }));
    }

    @Override
    public void loginByThird(String provider) {
        // The token is fetched once and reused for the completion screen if the account turns out
        // unbound.
        String accessToken = ThirdPlatformSignIn.getAccessToken(mContext, provider);
        mRootView.setLogining(true);
        addSubscription(loginRepository.loginByThird(provider, accessToken).subscribe(new LoginSubscriber() {
            @Override
            protected void onFailure(String message, int code) {
                // 404 is the unbound-account case: the user goes to complete an account with the
                // same provider and token instead of seeing an error.
                if (code == 404) {
                    mRootView.setLogining(false);
                    mRootView.goComplete(provider, accessToken);
                } else {
                    super.onFailure(message, code);
                }
            }
        }));
    }

    @Override
    public List<String> getAccounts() {
        // A missing key yields an empty list; the returned list is mutable and detached from the
        // stored set.
        return new ArrayList<>(dataSource.getPreferences().getStringSet(KEY_ACCOUNTS, new TreeSet<>()));
    }

    /**
     * 登录成功时保存登录信息，登录的用户存入本地用户表
     */
    private class LoginSubscriber extends BaseSubscriber<AuthBean> {
        @Override
        protected void onSuccess(AuthBean data) {
            // Saved before loginSuccess finishes the activity.
            dataSource.saveAuthBean(data);
            getUserInfoRepository().saveSingleData(data.getUser());
            mRootView.setLogining(false);
            mRootView.loginSuccess();
        }

        @Override
        protected void onFailure(String message, int code) {
            mRootView.setLogining(false);
            mRootView.setErrorText(message);
        }

        @Override
        protected void onException(Throwable throwable) {
            // onFailure is virtual, so in loginByThird an exception reaches the overriding
            // onFailure with code 0. That is not 404, so it falls through to the normal error
            // text.
            onFailure(mContext.getString(R.string.err_net_not_work), 0);
        }
    }
}
