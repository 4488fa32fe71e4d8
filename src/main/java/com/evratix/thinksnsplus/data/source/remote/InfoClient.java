/*
 * News calls: categories, one item or a filtered list, plus like, favourite, report and share
 * actions. Like and favourite each use one path constant, PUT to add and DELETE to remove, so a
 * toggle picks the HTTP method rather than the URL. List filters are all boxed and dropped when
 * null.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 资讯
 */
public interface InfoClient {

    /**
     * {id} is filled from a primitive long in the like and favourite calls, so it is always
     * present in the URL.
     */
    String APP_PATH_INFO_LIKE = "api/v2/news/{id}/likes";
    String APP_PATH_INFO_FAVORITE = "api/v2/news/{id}/favorites";

    @GET("api/v2/news/categories")
    Observable<List<InfoCategoriesBean>> getInfoCategories(@Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET("api/v2/news/{id}")
    Observable<InfoBean> getInfo(@Path("id") long id, @Query("with") String with);

    /**
     * Takes thirteen optional filters. ids and authorId are strings, so any list of ids arrives as
     * one string built by the caller.
     */
    @GET("api/v2/news")
    Observable<List<InfoBean>> getInfos(@Query("id") String ids, @Query("author_id") String authorId,
                                        @Query("category_id") String categoryId, @Query("keyword") String keyword,
                                        @Query("liked") String liked, @Query("offset") Integer offset,
                                        @Query("limit") Integer limit, @Query("order") String order,
                                        @Query("page") Integer page, @Query("with") String with,
                                        @Query("recommend") Integer recommend, @Query("favorited") String favorited,
                                        @Query("list_type") String listType);

    @PUT(APP_PATH_INFO_LIKE)
    Observable<Object> likedInfo(@Path("id") long id);

    @DELETE(APP_PATH_INFO_LIKE)
    Observable<Object> deleteLikedInfo(@Path("id") long id);

    @PUT(APP_PATH_INFO_FAVORITE)
    Observable<Object> favoriteInfo(@Path("id") long id);

    @DELETE(APP_PATH_INFO_FAVORITE)
    Observable<Object> deleteFavoriteInfo(@Path("id") long id);

    /**
     * Unlike the other news calls, the id here is a String. reason is a form field and is skipped
     * when null.
     */
    @FormUrlEncoded
    @POST("api/v2/news/{id}/reports")
    Observable<ReportResultBean> reportInfo(@Path("id") String id, @Field("reason") String reason);

    @PUT("api/v2/news/{id}/shares")
    Observable<Object> shareInfo(@Path("id") long id);
}
