/*
 * Local table of DynamicDetailBean on the shared session, adding a single-row delete to the base
 * operations.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import javax.inject.Inject;

/**
 * 动态的本地缓存
 */
public class LocalDynamicDataSource extends CommonCacheImpl<DynamicDetailBean> {

    @Inject
    public LocalDynamicDataSource(Application application) {
        super(getDaoSession(application).getDynamicDetailBeanDao());
    }

    public void deleteDynamic(DynamicDetailBean dynamic) {
        // greenDAO deletes by the entity's key, so the bean needs the id it was stored under.
        mDao.delete(dynamic);
    }
}
