/*
 * Sends a certification request through the account client, running the network call on the IO
 * scheduler and delivering the result on the Android main thread.
 */
package com.evratix.thinksnsplus.data.source.local;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 认证
 */
public class CertificationRepository {

    private final ServiceManager mServiceManager;

    @Inject
    public CertificationRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * @param fields type、name、number、phone、desc、files
     */
    public Observable<Object> sendCertification(Map<String, Object> fields) {
        // subscribeOn moves the request off the caller's thread, and observeOn lets subscribers
        // touch views in their callbacks.
        return mServiceManager.getAccountClient().sendCertification(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
