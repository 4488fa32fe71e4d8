package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import javax.inject.Inject;

/**
 * 用户信息的本地缓存
 */
public class SearchDataFactory extends CommonCacheImpl<UserInfoBean> {

    @Inject
    public SearchDataFactory(Application application) {
        super(getDaoSession(application).getUserInfoBeanDao());
    }

    /**
     * @return 缓存的用户，没有时为 null
     */
    public UserInfoBean getUserInfo(Long userId) {
        return mDao.load(userId);
    }
}
