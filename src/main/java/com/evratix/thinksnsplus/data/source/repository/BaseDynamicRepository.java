package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The posts, comments, users and ranks that many screens share.
 */
public class BaseDynamicRepository {

    protected final ServiceManager mServiceManager;

    protected final UserRepository userRepository;

    protected final Context context;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
        userRepository = new UserRepository(serviceManager);
        context = AppApplication.getContext();
    }

    public Observable<UserRankContainerBean> getUserRank(String duration, String city, Integer limit) {
        return mServiceManager.getUserClient().getUserRank(duration, city, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 最新的用户，给了城市时只要该城市的
     */
    public Observable<List<UserInfoBean>> getUsers(String city, Integer offset, Integer limit) {
        return userRepository.searchUserInfo(null, city, offset, limit);
    }

    /**
     * 给动态填上发布者的信息（一次请求取得所有发布者）；首页时置顶的动态排在最前
     */
    protected Observable<List<DynamicDetailBean>> transformDynamicList(Observable<List<DynamicDetailBean>> observable,
                                                                       List<DynamicDetailBean> topDynamics, boolean isFirstPage) {
        return observable.flatMap(dynamics -> {
            List<DynamicDetailBean> all = new ArrayList<>();
            if (isFirstPage && topDynamics != null) {
                all.addAll(topDynamics);
            }
            all.addAll(dynamics);
            List<Long> ids = new ArrayList<>();
            for (DynamicDetailBean dynamic : all) {
                if (!ids.contains(dynamic.getUser_id())) {
                    ids.add(dynamic.getUser_id());
                }
            }
            if (ids.isEmpty()) {
                return Observable.just(all);
            }
            return userRepository.getUserInfo(ids).map(users -> {
                for (DynamicDetailBean dynamic : all) {
                    for (UserInfoBean user : users) {
                        if (user.getUser_id().equals(dynamic.getUser_id())) {
                            dynamic.setUserInfoBean(user);
                        }
                    }
                }
                return all;
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
