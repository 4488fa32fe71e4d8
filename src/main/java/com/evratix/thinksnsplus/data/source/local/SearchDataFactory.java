/*
 * User cache on the shared UserInfoBeanDao, plus follow toggling and address fetching through
 * repositories built per call from the app component's service manager.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 用户信息的本地缓存，及关注用户、收货地址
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
        // Primary-key lookup in the local table only; nothing is fetched from the server.
        return mDao.load(userId);
    }

    /**
     * 关注或取消关注（isFollower 取反），得到关注状态已改的用户
     */
    public Observable<UserInfoBean> handleUserFollow(UserInfoBean user) {
        // Target state is fixed before the request so the map sets what was sent, e.g. isFollower
        // true sends false.
        boolean follow = !user.isFollower();
        return new AccountRepository(AppApplication.getAppComponent().serviceManager()).handleFollow(user.getUser_id(), follow)
                .map(o -> {
                    // The caller's bean changes only when the request emits, and is not written
                    // back to the table.
                    user.setFollower(follow);
                    return user;
                });
    }

    /**
     * 自己的收货地址
     */
    public Observable<List<GoodsAddressBean>> getGoodsAddress() {
        return new ShopRepository(AppApplication.getAppComponent().serviceManager()).getAddressList();
    }
}
