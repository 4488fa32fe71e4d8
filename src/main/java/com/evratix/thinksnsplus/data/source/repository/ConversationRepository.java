/*
 * Only keeps the injected ServiceManager in a protected field; it defines no requests of its own.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

public class ConversationRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    public ConversationRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
