/*
 * Declares the circle (feed-topic) endpoints as a Retrofit interface, where each method is one
 * request returning an rx Observable. Three path constants split the API into the collection, a
 * single circle, and the current user's link to one circle, so joining and leaving use a different
 * URL from editing. Create and modify send the same form fields, and modify adds the id. Moving a
 * circle to another category reuses the modify path with only category_id. The remaining calls
 * cover members, join applications, publish permission, categories, notifications and rankings,
 * taking filters as query values that Retrofit omits when null.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.CircleNotificationBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.CircleRandomBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleCountBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 圈子（话题）
 */
public interface CircleClient {

    String APP_PATH_CIRCLES = "api/v2/feed-topics";
    String APP_PATH_CIRCLE = "api/v2/feed-topics/{id}";
    /**
     * joinCircle sends PUT and deleteCircle sends DELETE to this same user-scoped path, not to
     * APP_PATH_CIRCLE.
     */
    String APP_PATH_MY_CIRCLE = "api/v2/user/feed-topics/{id}";

    /**
     * Every parameter is boxed, so a null drops its key: with all null except limit 15 the request
     * is api/v2/feed-topics?limit=15. after is a Long cursor and user a Long id.
     */
    @GET(APP_PATH_CIRCLES)
    Observable<List<CircleListBean>> getCircleListBean(@Query("type") String type, @Query("category") String category,
                                                       @Query("name") String name, @Query("limit") Integer limit,
                                                       @Query("after") Long after, @Query("user") Long userId,
                                                       @Query("status") String status, @Query("max") Integer max);

    @GET("api/v2/feed-topics/hot")
    Observable<List<CircleListBean>> getHotCircleListBean(@Query("limit") Integer limit, @Query("after") Long after,
                                                          @Query("max") Integer max);

    @GET("api/v2/feed-topics/random")
    Observable<CircleRandomBean> getRandomCircleListBean(@Query("page") Integer page, @Query("count") Integer count);

    @GET("api/v2/user/feed-topics")
    Observable<List<CircleListBean>> getFollowedCircleListBean(@Query("after") Integer after, @Query("limit") Long limit);

    /**
     * The path id is a Long topic id. The four paging values are optional, and each is left out of
     * the query when null.
     */
    @GET("api/v2/feed-topics/{id}/feeds")
    Observable<List<DynamicDetailBean>> getCircleDetialFeedsList(@Path("id") Long id, @Query("direction") String direction,
                                                                 @Query("limit") Integer limit, @Query("after") Integer after,
                                                                 @Query("since") Long since);

    @GET(APP_PATH_CIRCLE)
    Observable<CircleListBean> getCircleDetailBean(@Path("id") Long id);

    @FormUrlEncoded
    @POST(APP_PATH_CIRCLES)
    Observable<CreateCircleResultBean> createCircle(@Field("name") String name, @Field("desc") String desc,
                                                    @Field("longitude") String longitude, @Field("latitude") String latitude,
                                                    @Field("cover") String cover, @Field("logo") String logo,
                                                    @Field("location") Integer location, @Field("visible") String visible,
                                                    @Field("mode") String mode, @Field("need_audit") String needAudit,
                                                    @Field("join_price") Integer joinPrice,
                                                    @Field("membership_price") Integer membershipPrice);

    /**
     * Takes the same fields as createCircle plus the path id, sent as PATCH. Since null fields are
     * skipped, passing only name gives a body holding only name=value.
     */
    @FormUrlEncoded
    @PATCH(APP_PATH_CIRCLE)
    Observable<CreateCircleResultBean> modifyCircle(@Path("id") Long id, @Field("name") String name, @Field("desc") String desc,
                                                    @Field("longitude") String longitude, @Field("latitude") String latitude,
                                                    @Field("cover") String cover, @Field("logo") String logo,
                                                    @Field("location") Integer location, @Field("visible") String visible,
                                                    @Field("mode") String mode, @Field("need_audit") String needAudit,
                                                    @Field("join_price") Integer joinPrice,
                                                    @Field("membership_price") Integer membershipPrice);

    @PUT(APP_PATH_MY_CIRCLE)
    Observable<Object> joinCircle(@Path("id") Long id);

    @DELETE(APP_PATH_MY_CIRCLE)
    Observable<Object> deleteCircle(@Path("id") Long id);

    /**
     * Needs two path values, the circle id and the member's user id; a null for either makes
     * Retrofit fail before sending.
     */
    @DELETE("api/v2/feed-topics/{id}/participants/{user}")
    Observable<Object> deleteCircleUserById(@Path("id") Long id, @Path("user") Integer userId);

    /**
     * page and limit page through the members. name and outside are extra filters, each omitted
     * when null.
     */
    @GET("api/v2/feed-topics/{id}/participants")
    Observable<List<UserInfoBean>> getCircleFansList(@Path("id") Long id, @Query("page") Integer page, @Query("limit") Integer limit,
                                                     @Query("name") String name, @Query("outside") Integer outside);

    @GET("api/v2/feed-topics/count")
    Observable<CircleCountBean> getCircleCount(@Query("owner") Integer owner);

    /**
     * Shares the PATCH path of modifyCircle but sends only category_id; a null categoryId leaves
     * the form with no fields.
     */
    @FormUrlEncoded
    @PATCH(APP_PATH_CIRCLE)
    Observable<Object> moveCircleById(@Path("id") Long id, @Field("category_id") Integer categoryId);

    /**
     * permission is an Integer and value a string, both form fields. getPubPermission reads the
     * setting back from the same path with GET.
     */
    @FormUrlEncoded
    @PUT("api/v2/feed-topics/{id}/permission")
    Observable<Object> setPubPermission(@Path("id") Long id, @Field("permission") Integer permission, @Field("value") String value);

    @GET("api/v2/feed-topics/{id}/permission")
    Observable<CirclePubPermission> getPubPermission(@Path("id") Long id);

    /**
     * All six filters are optional. is_top is an Integer and all a string, each passed through
     * unchanged.
     */
    @GET("api/v2/feed-topics/categories")
    Observable<List<CircleCategoryBean>> getCircleCategory(@Query("after") Integer after, @Query("order") String order,
                                                           @Query("limit") Integer limit, @Query("category_id") Integer categoryId,
                                                           @Query("is_top") Integer isTop, @Query("all") String all);

    @GET("api/v2/feed-topics/special")
    Observable<List<CircleListBean>> getSpecialCircleList(@Query("special") String special, @Query("name") String name);

    /**
     * type is passed as given to filter the application log, and paging uses limit plus an after
     * cursor.
     */
    @GET("api/v2/feed-topics/{id}/applies")
    Observable<List<CircleApplyLogBean>> getCircleReviewLogs(@Path("id") Long id, @Query("limit") Integer limit,
                                                             @Query("after") Integer after, @Query("type") String type);

    /**
     * passedUserJoin and rejectUserJoin differ only in the last path segment. Both need the circle
     * id and the applicant's user id.
     */
    @PUT("api/v2/feed-topics/{id}/applies/{user}/passed")
    Observable<Object> passedUserJoin(@Path("id") Long id, @Path("user") Long userId);

    @PUT("api/v2/feed-topics/{id}/applies/{user}/rejected")
    Observable<Object> rejectUserJoin(@Path("id") Long id, @Path("user") Long userId);

    @GET("api/v2/feed-topics/recommended")
    Observable<List<CircleListBean>> getRecommenedCircleList(@Query("cs_time") Integer csTime, @Query("ct_time") Integer ctTime);

    /**
     * The response is typed as Object, so no bean describes the count; its shape is whatever the
     * configured converter builds.
     */
    @GET("api/v2/user/feed-topic-notifications/count")
    Observable<Object> getCircleNotifiationCount(@Query("unread") Boolean unread, @Query("type") String type);

    @GET("api/v2/user/feed-topic-notifications")
    Observable<List<CircleNotificationBean>> getCircleNotifiations(@Query("limit") Integer limit, @Query("after") Integer after,
                                                                   @Query("category") String category);

    @GET("api/v2/feed-topics/new-joiners")
    Observable<CircleNewJoinerTipBean> getCircleNewJoinerTip(@Query("day") String day);

    /**
     * type, city and limit each drop out when null. The ranking comes back as one container bean
     * rather than a list.
     */
    @GET("api/v2/feed-topics/ranks")
    Observable<CircleRankContainerBean> getCircleRank(@Query("type") String type, @Query("city") String city,
                                                      @Query("limit") Integer limit);
}
