/*
 * Defines how the login view and presenter talk. The view shows errors, progress and the outcome.
 * The presenter logs in by password, phone code or third-party provider and keeps past accounts
 * for input completion.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * 登录：账号密码、手机验证码或第三方平台
 */
public interface LoginContract {

    interface View extends IBaseView<Presenter> {

        void setErrorText(String error);

        /**
         * True while a login request is in flight; the fragment animates its login button with it.
         */
        void setLogining(boolean logining);

        void setVertifyCodeLoading(boolean loading);

        void loginSuccess();

        /**
         * 第三方平台账号未绑定：去完善账号
         */
        void goComplete(String provider, String accessToken);
    }

    interface Presenter extends IBasePresenter {

        /**
         * @param password 密码，或 byCode 时的验证码
         */
        void login(String account, String password, boolean byCode);

        /**
         * The phone must be non-empty or an error text is shown instead of sending.
         */
        void getVertifyCode(String phone);

        void loginByThird(String provider);

        /**
         * 登录过的账号，供输入时补全
         */
        List<String> getAccounts();
    }
}
