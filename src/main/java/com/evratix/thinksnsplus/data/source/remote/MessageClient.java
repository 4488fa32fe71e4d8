package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 消息与通知
 */
public interface MessageClient {

    /**
     * @param type comment 评论，reward 打赏
     */
    @GET("api/v2/user/notifications")
    Observable<List<TSPNotificationBean>> getNotifications(@Query("type") String type, @Query("after") Long after,
                                                           @Query("limit") Integer limit);
}
