/*
 * Fetches home-screen data through the common client: adverts, system config, VIP config, VIP
 * orders and VIP exchange. Adverts, the config and the upgraded user are written to the device
 * before subscribers receive them. io runs each request on the io scheduler and delivers results
 * on the main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * What the home screen reads: the server's clients and the values kept on the device.
 */
public class HomeRepository {

    protected final ServiceManager mServiceManager;

    /**
     * Field-injected after construction, so it is null inside the constructor; exchangeVip creates
     * its own LocalDataSource instead.
     */
    @Inject
    LocalDataSource mLocalDataSource;

    @Inject
    public HomeRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    private CommonClient client() {
        return mServiceManager.getCommonClient();
    }

    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 所有广告位，取得后存入本地
     */
    public Observable<List<AllAdverListBean>> getAllAdverts() {
        // The whole advert list is saved through a new AllAdvertListBeanGreenDaoImpl on every
        // successful fetch.
        return io(client().getAllAdverts()
                .doOnNext(adverts -> new AllAdvertListBeanGreenDaoImpl(AppApplication.getInstance()).saveMultiData(adverts)));
    }

    /**
     * 系统配置，取得后存入本地（见 AppBasePresenter#getSystemConfigBean）
     */
    public Observable<SystemConfigBean> getBootstrappersInfo() {
        // Uses the same preference key as AccountRepository.getSystemConfig, so the two calls
        // overwrite each other's stored config.
        return io(client().getBootstrappersInfo()
                .doOnNext(config -> SharePreferenceUtils.saveObject(AppApplication.getInstance(), SystemConfigBean.class.getName(), config)));
    }

    public Observable<VipConfigBean> getVipConfig() {
        return io(client().getVipConfig());
    }

    /**
     * @param payMethod Alipay_AopApp 或 WechatPay_App
     */
    public Observable<JsonObject> createVipOrder(String level, String duration, String payMethod) {
        return io(client().createVipOrder(level, duration, payMethod));
    }

    /**
     * 升级会员，升级后的用户存入登录信息
     */
    public Observable<UserInfoBean> exchangeVip() {
        // Sets the new user on the current login and saves it; unlike AccountRepository.saveAuth,
        // it does not also write the user into the search table.
        return io(client().exchangeVip().doOnNext(user -> {
            AuthBean auth = AppApplication.getmCurrentLoginAuth();
            auth.setUser(user);
            new LocalDataSource(AppApplication.getInstance()).saveAuthBean(auth);
        }));
    }
}
