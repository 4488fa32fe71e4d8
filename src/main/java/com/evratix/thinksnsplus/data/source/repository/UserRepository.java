/*
 * Loads and searches user profiles through UserClient, with requests on the io scheduler and
 * results on the main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户信息
 */
public class UserRepository {

    private final UserClient mUserClient;

    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    AccountRepository mAccountRepository;

    @Inject
    public UserRepository(ServiceManager serviceManager) {
        mUserClient = serviceManager.getUserClient();
    }

    /**
     * 一次请求取得这些用户，结果是可修改的列表
     */
    public Observable<List<UserInfoBean>> getUserInfo(List<Long> ids) {
        // The ids are joined with commas, so [1, 2, 3] goes out as the single string 1,2,3 in one
        // request. Copying the result into an ArrayList gives callers a list they can change
        // whatever list type the client emits, and the cast fixes the lambda's type to
        // List<UserInfoBean>.
        return mUserClient.getUserInfo(TextUtils.join(",", ids))
                .map(users -> (List<UserInfoBean>) new ArrayList<>(users))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<UserInfoBean>> searchUserInfo(String keyword, String city, Integer offset, Integer limit) {
        return mUserClient.searchUserInfo(keyword, city, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
