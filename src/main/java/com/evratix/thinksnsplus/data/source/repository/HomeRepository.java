package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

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
}
