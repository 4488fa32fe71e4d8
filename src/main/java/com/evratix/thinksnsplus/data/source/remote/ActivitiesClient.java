/*
 * Declares the activity endpoints as a Retrofit interface, so each method is one HTTP request
 * whose result arrives as an rx Observable. Create and edit send the same request bean as the
 * body. Create goes to the collection path and edit to one activity's path, so one bean type
 * serves both forms. Listing, categories and the per-activity actions take their filters as query
 * or path values.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean;
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 活动
 */
public interface ActivitiesClient {

    String APP_PATH_ACTIVITIES = "api/v2/activities";
    String APP_PATH_ACTIVITY = "api/v2/activities/{id}";

    @POST(APP_PATH_ACTIVITIES)
    Observable<ActivitiesBean> createActivity(@Body PublishActivityRequestBean publishActivityRequestBean);

    @PATCH(APP_PATH_ACTIVITY)
    Observable<ActivitiesBean> editActivity(@Path("id") long id, @Body PublishActivityRequestBean publishActivityRequestBean);

    @GET(APP_PATH_ACTIVITY)
    Observable<ActivitiesBean> getActivity(@Path("id") long id);

    /**
     * Boxed filters left null are dropped from the query string, but offset is a primitive int and
     * is always sent, 0 included. For example, keyword null, categoryId 3 and offset 0 with the
     * rest null gives category_id=3&offset=0.
     */
    @GET(APP_PATH_ACTIVITIES)
    Observable<List<ActivitiesBean>> getActivities(@Query("keyword") String keyword, @Query("category_id") Integer categoryId,
                                                   @Query("area") String area, @Query("offset") int offset,
                                                   @Query("limit") Integer limit, @Query("page") Integer page,
                                                   @Query("order_by") String ob, @Query("user_id") Integer userId);

    @GET("api/v2/activities/categories")
    Observable<List<ActivitiesCategoryBean>> getActivitiesCategories(@Query("keyword") String keyword, @Query("offset") int offset,
                                                                     @Query("limit") Integer limit);

    @GET("api/v2/activities/categories/{id}")
    Observable<ActivitiesCategoryBean> getActivitiesCategory(@Path("id") long id);

    @PUT("api/v2/activities/{id}/participants")
    Observable<Object> wantJoinActivity(@Path("id") long id);

    @PUT("api/v2/activities/{id}/interests")
    Observable<Object> intrestActivity(@Path("id") long id);

    @DELETE(APP_PATH_ACTIVITY)
    Observable<Object> deleteActivity(@Path("id") long id);
}
