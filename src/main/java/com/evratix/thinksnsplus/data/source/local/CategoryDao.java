/*
 * Local cache of knowledge categories; the constructor hands the KownCategorysBean DAO from the
 * DAO session to the shared cache base.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;

import javax.inject.Inject;

/**
 * 知识分类的本地缓存
 */
public class CategoryDao extends CommonCacheImpl<KownCategorysBean> {

    @Inject
    public CategoryDao(Application application) {
        super(getDaoSession(application).getKownCategorysBeanDao());
    }
}
