/*
 * Local cache of ad slots, built on the shared cache base with the AllAdverListBean DAO.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AllAdverListBean;

import javax.inject.Inject;

/**
 * 广告位的本地缓存
 */
public class AllAdvertListBeanGreenDaoImpl extends CommonCacheImpl<AllAdverListBean> {

    @Inject
    public AllAdvertListBeanGreenDaoImpl(Application application) {
        super(getDaoSession(application).getAllAdverListBeanDao());
    }

    /**
     * 缓存的第一个广告位，没有时为 null
     */
    public AllAdverListBean getAllAdverListBean() {
        // limit(1) keeps unique() from failing when several rows exist; with no ordering, the
        // database decides which row comes back.
        return mDao.queryBuilder().limit(1).unique();
    }
}
