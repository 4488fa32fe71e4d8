/*
 * Exposes the AccountClient calls for login, sending a verification code and third-party login as
 * Observables. Each one goes through the static io() helper, which ReportRepository also uses, so
 * the request runs on the io scheduler and results arrive on the main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.remote.AccountClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录：密码、验证码或第三方平台
 */
public class LoginRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    public LoginRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * Looks the client up on every call instead of caching it, so each call uses whatever
     * AccountClient ServiceManager returns at that moment.
     */
    private AccountClient client() {
        return mServiceManager.getAccountClient();
    }

    /**
     * @param password 与 verifiableCode 二选一，另一个为 null
     */
    public Observable<AuthBean> login(String login, String password, String verifiableCode) {
        return io(client().login(login, password, verifiableCode));
    }

    public Observable<Object> sendVerifyCode(String phone) {
        return io(client().sendVerifyCode(phone));
    }

    /**
     * 第三方平台已绑定账号时登录，未绑定时 404
     */
    public Observable<AuthBean> loginByThird(String provider, String accessToken) {
        return io(client().loginByThird(provider, accessToken));
    }

    /**
     * Package-private and static, so other repositories in this package can apply the same
     * io-then-main-thread scheduling without holding an instance.
     */
    static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
