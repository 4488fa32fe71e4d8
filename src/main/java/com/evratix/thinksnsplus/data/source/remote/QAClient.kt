/*
 * Declares the Retrofit HTTP endpoints for question-and-answer items, each returning an RxJava 1
 * Observable that performs the request when subscribed. Paths come from the companion constants,
 * and Retrofit fills "{id}" from the @Path argument. Several operations share one path and differ
 * only by HTTP verb. The favorite path takes PATCH to add and DELETE to remove. The item path
 * takes GET, PATCH and DELETE. No scheduler is set here, so callers choose the threads.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.ReportResultBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface QAClient {
    /**
     * 获得所有问答
     *
     * @param id
     * @param authorId
     * @param categoryId
     * @param trashed
     * @param recommend
     * @param keyword
     * @param liked
     * @param favorited
     * @param listType 类型
     * @param offset
     * @param limit
     * @param order  排序
     * @param with
     * @param firstAnswer 是否按最新回复排序
     * @return
     */
    @GET(APP_PATH_GET_QAS)
    fun getQAs( @Query("id") id: String?,
                @Query("author_id")authorId: Long?,
                @Query("category_id")categoryId: String?,
                @Query("trashed")trashed: String?,
                @Query("recommend")recommend: Int?,
                @Query("keyword")keyword: String?,
                @Query("liked")liked: String?,
                @Query("favorited")favorited: String?,
                @Query("list_type")listType: String?,
                @Query("offset")offset: Int,
                @Query("limit")limit: Int?,
                @Query("order")order: String,
                @Query("with")with: String?,
                @Query("firstAnswer") firstAnswer: Boolean = true): Observable<List<QABean>>

    /**
     * 获取指定问答
     *
     * @param id
     * @return
     */
    @GET(APP_PATH_GET_QA_BY_ID) fun getQAyId( @Path("id") id: Int,
                                      @Query("with")with: String = "author.verification"): Observable<QABean>

    /**
     * 创建问答
     *
     * @param qaCreatReqeustBean
     * @return
     */
    @POST(APP_PATH_CREATE_QA) fun createQA( @Body qaCreatReqeustBean: QACreatReqeustBean): Observable<QABean>

    /**
     * 修改问答
     *
     * @param id
     * @param qaCreatReqeustBean
     * @return
     */
    @PATCH(APP_PATH_EDIT_QA) fun editQA( @Path("id") id: Int, @Body qaCreatReqeustBean: QACreatReqeustBean): Observable<QABean>

    /**
     * 举报
     *
     * @param id
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST(APP_PATH_REPORT_QA) fun report( @Path("id") id: String, @Field("reason") reason: String): Observable<ReportResultBean>

    /**
     * 收藏
     *
     * @param id
     * @return
     */
    @PATCH(APP_PATH_GOLLECT_QA) fun collect( @Path("id") id: Int): Observable<Any?>

    /**
     * 取消收藏
     *
     * @param id
     * @return
     */
    @DELETE(APP_PATH_GOLLECT_QA) fun delCollect( @Path("id") id: Int): Observable<Any?>

    /**
     * 删除问答
     *
     * @param id
     * @return
     */
    @DELETE(APP_PATH_EDIT_QA) fun delete( @Path("id") id: Int): Observable<Any?>

    /**
     * 我的问题收到的回答，最新的在前
     */
    @GET("api/v2/user/question-answers")
    fun getReceivedAnswers(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<List<DynamicDetailBean>>

    companion object {
        // The list path and the create path are the same string, and the two are told apart by
        // @GET in getQAs and @POST in createQA.
        const val APP_PATH_GET_QAS = "api/v2/wendas"
        const val APP_PATH_CREATE_QA = "api/v2/wendas"
        // The same "{id}" path serves editQA with PATCH and delete with DELETE, while the
        // GET-by-id constant below holds the same string.
        const val APP_PATH_EDIT_QA = "api/v2/wendas/{id}"
        const val APP_PATH_GET_QA_BY_ID = "api/v2/wendas/{id}"
        const val APP_PATH_REPORT_QA = "api/v2/wendas/{id}/reports"
        // The favorite path is used by collect with PATCH and by delCollect with DELETE. Both
        // calls put the id into "{id}".
        const val APP_PATH_GOLLECT_QA = "api/v2/wendas/{id}/favorite"
    }
}
