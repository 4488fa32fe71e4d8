package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

public class ReportRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    public ReportRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
