/*
 * Looks up a single chat partner's profile through the user client, taking the id as text.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatInfoRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    public ChatInfoRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * 聊天对方的用户信息
     */
    public Observable<UserInfoBean> getUserInfo(String userId) {
        // Only the first user returned is kept; an empty list makes get(0) throw inside map, and
        // that reaches subscribers as an error.
        return mServiceManager.getUserClient().getUserInfo(userId)
                .map(users -> users.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
