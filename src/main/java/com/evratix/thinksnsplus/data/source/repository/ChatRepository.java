package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import com.evratix.thinksnsplus.data.source.local.DataSource2;

import javax.inject.Inject;

public class ChatRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    DataSource2 mDataSource;

    @Inject
    public ChatRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
