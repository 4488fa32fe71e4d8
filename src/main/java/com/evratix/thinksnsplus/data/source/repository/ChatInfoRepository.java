package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

public class ChatInfoRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    public ChatInfoRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
