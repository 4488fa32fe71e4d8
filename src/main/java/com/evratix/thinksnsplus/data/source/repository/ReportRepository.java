/*
 * Sends a report on one resource through AccountClient, turning the resource into its type path
 * and id and adding the reason.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * 举报动态、文章、问答、商品或用户
 */
public class ReportRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    public ReportRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    public Observable<ReportResultBean> report(ReportResourceBean resource, String reason) {
        // resource and its type must be non-null: both are dereferenced while the call is built,
        // so a null throws here instead of reaching onError.
        return LoginRepository.io(mServiceManager.getAccountClient().report(resource.getType().path, resource.getId(), reason));
    }
}
