/*
 * Retrofit declarations for account endpoints of the v2 API, each returning an RxJava 1 Observable
 * whose request is sent on subscription. They cover login by password, code or third-party token,
 * the current user's profile, tags and certification, other users and follow relations, rules,
 * reports, system config, currency tasks, check-in, paid pinning and recharge. Form bodies are
 * sent where @FormUrlEncoded is set, path values are URL-encoded except report's type, and replies
 * without a model are typed Object or JsonObject.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.ZhiyiTaskBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 登录、当前用户、关注与粉丝、举报、金币
 */
public interface AccountClient {

    /**
     * @param login 手机号或用户名；password 与 verifiableCode 二选一
     */
    @FormUrlEncoded
    @POST("api/v2/auth/login")
    Observable<AuthBean> login(@Field("login") String login, @Field("password") String password,
                               @Field("verifiable_code") String verifiableCode);

    /**
     * Only the phone is sent; the reply body is not modelled, hence Object.
     */
    @FormUrlEncoded
    @POST("api/v2/verifycodes")
    Observable<Object> sendVerifyCode(@Field("phone") String phone);

    /**
     * provider becomes one URL-encoded path segment, so x posts to api/v2/socialite/x with the
     * token as a form field.
     */
    @FormUrlEncoded
    @POST("api/v2/socialite/{provider}")
    Observable<AuthBean> loginByThird(@Path("provider") String provider, @Field("access_token") String accessToken);

    /**
     * Same path as loginByThird but PATCH, also sending name.
     */
    @FormUrlEncoded
    @PATCH("api/v2/socialite/{provider}")
    Observable<AuthBean> registerByThird(@Path("provider") String provider, @Field("access_token") String accessToken,
                                         @Field("name") String name);

    /**
     * Takes no id, unlike getUser; which user it returns is not set by any parameter here.
     */
    @GET("api/v2/user")
    Observable<UserInfoBean> getCurrentUser();

    /**
     * 修改资料：name、bio、sex、location、avatar（上传所得文件的 node）
     */
    @FormUrlEncoded
    @PATCH("api/v2/user")
    Observable<UserInfoBean> updateUserInfo(@FieldMap Map<String, Object> fields);

    /**
     * 标签分类，每类带其标签
     */
    @GET("api/v2/tags")
    Observable<List<TagCategoryBean>> getAllTags();

    /**
     * Only the tags attached to the current user, where getAllTags gives every category.
     */
    @GET("api/v2/user/tags")
    Observable<List<UserTagBean>> getCurrentUserTags();

    /**
     * PUT with no body; the id goes straight into the path, e.g. 7 gives api/v2/user/tags/7.
     */
    @PUT("api/v2/user/tags/{tag}")
    Observable<Object> addTag(@Path("tag") long tagId);

    /**
     * Same path as addTag with DELETE.
     */
    @DELETE("api/v2/user/tags/{tag}")
    Observable<Object> deleteTag(@Path("tag") long tagId);

    /**
     * 申请认证，审核通过前为待审核
     *
     * @param fields type（user 个人、org 机构）、name、number、phone、desc、files（上传所得文件的 node）
     */
    @FormUrlEncoded
    @POST("api/v2/user/certification")
    Observable<Object> sendCertification(@FieldMap Map<String, Object> fields);

    /**
     * One user by id; the list variant below takes a relation and paging.
     */
    @GET("api/v2/users/{id}")
    Observable<UserInfoBean> getUser(@Path("id") long id);

    /**
     * @param relation followings、followers 或 invited
     */
    @GET("api/v2/users/{id}/{relation}")
    Observable<List<UserInfoBean>> getUsers(@Path("id") long id, @Path("relation") String relation,
                                            @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Same path as unFollow with PUT instead of DELETE, no body.
     */
    @PUT("api/v2/user/followings/{id}")
    Observable<Object> follow(@Path("id") long id);

    @DELETE("api/v2/user/followings/{id}")
    Observable<Object> unFollow(@Path("id") long id);

    /**
     * @return {"content": 规则正文}
     */
    @GET("api/v2/rules/{key}")
    Observable<JsonObject> getRule(@Path("key") String key);

    /**
     * type is inserted unencoded, so x/y with id 5 posts to api/v2/x/y/5/reports; id is a String
     * while other ids here are long.
     */
    @FormUrlEncoded
    @POST("api/v2/{type}/{id}/reports")
    Observable<ReportResultBean> report(@Path(value = "type", encoded = true) String type, @Path("id") String id,
                                        @Field("reason") String reason);

    /**
     * 系统配置，如邀请好友的规则
     */
    @GET("api/v2/bootstrappers")
    Observable<SystemConfigBean> getSystemConfig();

    /**
     * 赚金币的任务
     */
    @GET("api/v2/currency/tasks")
    Observable<List<ZhiyiTaskBean>> getTasks();

    /**
     * Same path as checkIn, read with GET.
     */
    @GET("api/v2/user/checkin")
    Observable<CheckInBean> getCheckInInfo();

    /**
     * 签到，得当天的奖励
     */
    @PUT("api/v2/user/checkin")
    Observable<CheckInBean> checkIn();

    /**
     * 用金币置顶，amount 为总价
     */
    @FormUrlEncoded
    @POST("api/v2/{type}/{id}/currency-pinneds")
    Observable<Object> stickTop(@Path("type") String type, @Path("id") long id, @Field("amount") long amount, @Field("day") int day);

    /**
     * @return 充值订单，pay_data 交给支付服务
     */
    @FormUrlEncoded
    @POST("api/v2/currencyRecharge")
    Observable<JsonObject> recharge(@Field("type") String type, @Field("amount") long amount);
}
