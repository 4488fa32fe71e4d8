package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

public class CommentRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    public CommentRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
