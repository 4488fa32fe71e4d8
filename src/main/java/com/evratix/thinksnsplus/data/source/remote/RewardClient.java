/*
 * Reward records for one target: the plain log and the ranking, both lists of RewardLogBean
 * filtered by target and an Integer type.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.RewardLogBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 打赏
 */
public interface RewardClient {

    @GET("api/v2/rewards")
    Observable<List<RewardLogBean>> getRewardLogList(@Query("target") Long targetId, @Query("type") Integer type,
                                                     @Query("limit") Integer limit);

    /**
     * Adds an offset for paging; every parameter is boxed and omitted when null.
     */
    @GET("api/v2/rewards/ranks")
    Observable<List<RewardLogBean>> getRewardRank(@Query("target") Long targetId, @Query("type") Integer type,
                                                  @Query("limit") Integer limit, @Query("offset") Integer offset);
}
