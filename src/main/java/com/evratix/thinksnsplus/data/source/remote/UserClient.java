/*
 * User calls: fetching several users by one id string, disabling a user by PATCH, user rankings
 * and search, each one Retrofit request returning an rx Observable. disabled is a primitive int,
 * so it is always written to the form.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 用户
 */
public interface UserClient {

    /**
     * @param ids 逗号分隔的用户 id
     */
    @GET("api/v2/users")
    Observable<List<UserInfoBean>> getUserInfo(@Query("id") String ids);

    /**
     * 管理员禁用用户
     */
    @FormUrlEncoded
    @PATCH("api/v2/users/{user}")
    Observable<Object> disableUser(@Path("user") Long userId, @Field("disabled") int disabled);

    /**
     * duration, city and limit each drop out when null. The result is one container bean, not a
     * list.
     */
    @GET("api/v2/users/ranks")
    Observable<UserRankContainerBean> getUserRank(@Query("duration") String duration, @Query("city") String city,
                                                  @Query("limit") Integer limit);

    /**
     * 按名字、城市找用户，最新的在前；不给条件时即最新的用户
     */
    @GET("api/v2/user/search")
    Observable<List<UserInfoBean>> searchUserInfo(@Query("keyword") String keyword, @Query("city") String city,
                                                  @Query("offset") Integer offset, @Query("limit") Integer limit);
}
