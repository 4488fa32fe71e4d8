/*
 * Only keeps the injected ServiceManager in a protected field; it declares no requests of its own.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

public class CacheRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    public CacheRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
