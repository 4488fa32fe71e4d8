package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

public class LoginRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    public LoginRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
