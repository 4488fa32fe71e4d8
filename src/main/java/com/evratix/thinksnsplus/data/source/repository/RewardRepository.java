/*
 * Loads reward logs and reward rankings for a target through RewardClient, with each request on
 * the io scheduler and results on the main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.RewardLogBean;
import com.evratix.thinksnsplus.data.source.remote.RewardClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 打赏记录与排行
 */
public class RewardRepository {

    private final RewardClient mRewardClient;

    @Inject
    public RewardRepository(ServiceManager serviceManager) {
        mRewardClient = serviceManager.getRewardClient();
    }

    /**
     * Takes no offset, unlike getRewardRank; targetId, type and limit are forwarded unchanged and
     * may be null.
     */
    public Observable<List<RewardLogBean>> getRewardLogList(Long targetId, Integer type, Integer limit) {
        return mRewardClient.getRewardLogList(targetId, type, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes limit before offset, the reverse of the other paged methods in this package, and both
     * are Integer, so swapping them still compiles.
     */
    public Observable<List<RewardLogBean>> getRewardRank(Long targetId, Integer type, Integer limit, Integer offset) {
        return mRewardClient.getRewardRank(targetId, type, limit, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
