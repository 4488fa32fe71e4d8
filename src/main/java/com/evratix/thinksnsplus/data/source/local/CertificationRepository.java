package com.evratix.thinksnsplus.data.source.local;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

public class CertificationRepository {

    @Inject
    public CertificationRepository(ServiceManager serviceManager) {
    }
}
