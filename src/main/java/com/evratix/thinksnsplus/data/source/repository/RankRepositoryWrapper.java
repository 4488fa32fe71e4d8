/*
 * Fetches circle rankings through CircleClient, taken from ServiceManager at construction, with
 * the request on the io scheduler and results on the main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 圈子排行
 */
public class RankRepositoryWrapper {

    private final CircleClient mCircleClient;

    /**
     * @param userRepository 排行里的用户已随排行返回，此处不再另取
     */
    @Inject
    public RankRepositoryWrapper(ServiceManager serviceManager, UserRepository userRepository) {
        mCircleClient = serviceManager.getCircleClient();
    }

    /**
     * type, city and limit are forwarded unchanged; a null city or limit reaches the client as
     * null.
     */
    public Observable<CircleRankContainerBean> getCircleRank(String type, String city, Integer limit) {
        return mCircleClient.getCircleRank(type, city, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
