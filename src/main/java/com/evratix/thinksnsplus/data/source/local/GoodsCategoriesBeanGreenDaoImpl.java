/*
 * Local table for shop goods categories: the constructor takes GoodsCategoriesBeanDao from the
 * shared session, and every read and write comes from CommonCacheImpl.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import javax.inject.Inject;

/**
 * 商品分类的本地缓存
 */
public class GoodsCategoriesBeanGreenDaoImpl extends CommonCacheImpl<GoodsCategoriesBean> {

    @Inject
    public GoodsCategoriesBeanGreenDaoImpl(Application application) {
        super(getDaoSession(application).getGoodsCategoriesBeanDao());
    }
}
