package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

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

    @Inject
    LocalDataSource mLocalDataSource;

    @Inject
    public HomeRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * 所有广告位，取得后存入本地
     */
    public Observable<List<AllAdverListBean>> getAllAdverts() {
        return mServiceManager.getCommonClient().getAllAdverts()
                .doOnNext(adverts -> new AllAdvertListBeanGreenDaoImpl(AppApplication.getInstance()).saveMultiData(adverts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
