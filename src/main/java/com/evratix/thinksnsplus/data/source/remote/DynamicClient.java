/*
 * Feed calls: listing takes its whole query as one map, while posting a feed or a comment sends
 * the bean itself as the request body. Retrofit converts each map value to a string and throws on
 * a null value, so absent filters must be left out of the map rather than mapped to null.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 动态与动态评论；点赞、收藏、删除经后台任务发出（api/v2/feeds/{id}/like ...）
 */
public interface DynamicClient {

    /**
     * @param query type（new、hot）、after、offset、limit、user、video、search、id（逗号分隔）、repostable_type 与 repostable_id
     */
    @GET("api/v2/feeds")
    Observable<List<DynamicDetailBean>> getDynamicList(@QueryMap Map<String, Object> query);

    @POST("api/v2/feeds")
    Observable<DynamicDetailBean> sendDynamic(@Body DynamicDetailBean dynamic);

    /**
     * after is a Long cursor and limit an Integer; either is left out when null.
     */
    @GET("api/v2/feeds/{id}/comments")
    Observable<List<DynamicCommentBean>> getComments(@Path("id") Long feedId, @Query("after") Long after, @Query("limit") Integer limit);

    @POST("api/v2/feeds/{id}/comments")
    Observable<DynamicCommentBean> sendComment(@Path("id") Long feedId, @Body DynamicCommentBean comment);
}
