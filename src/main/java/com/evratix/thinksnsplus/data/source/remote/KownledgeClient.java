/*
 * Knowledge-base endpoints for knowledge items, chapters, categories and orders, each returning an
 * rx Observable from Retrofit. Items, chapters and orders each pair a collection path with an {id}
 * path. The collection path is used to list with GET or create with POST, and the {id} path to
 * read, edit with PATCH or remove with DELETE. Creating and editing items and chapters, and
 * creating orders, send beans as the body, while category creation and order updates post form
 * fields. Collecting an item toggles between PUT and DELETE on one nested path.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;

import java.util.List;

import retrofit2.http.Body;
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
 * 知识库：知识、章节、分类、订单
 */
public interface KownledgeClient {

    /**
     * getKownledgeList and addKownledge share this path and differ only by GET versus POST.
     */
    String APP_PATH_KNOWLEDGES = "api/v2/knowledges";
    /**
     * Here {id} is filled from a String argument, so the caller passes the id as text; a null
     * makes Retrofit throw.
     */
    String APP_PATH_KNOWLEDGE = "api/v2/knowledges/{id}";
    String APP_PATH_CHAPTERS = "api/v2/knowledge-chapters";
    String APP_PATH_CHAPTER = "api/v2/knowledge-chapters/{id}";
    String APP_PATH_CATEGORIES = "api/v2/knowledge-categories";
    String APP_PATH_ORDERS = "api/v2/knowledge-orders";
    String APP_PATH_ORDER = "api/v2/knowledge-orders/{id}";
    /**
     * This path is nested under one knowledge item: collectKownledge sends PUT and
     * unCollectKownledge sends DELETE to it.
     */
    String APP_PATH_COLLECT = "api/v2/knowledges/{id}/collections";

    /**
     * All eight filters are boxed and left out when null. For example, categoryId 2, offset 0 and
     * limit 20 with the rest null gives category_id=2&offset=0&limit=20.
     */
    @GET(APP_PATH_KNOWLEDGES)
    Observable<List<KownledgeBean>> getKownledgeList(@Query("user_id") Long userId, @Query("category_id") Long categoryId,
                                                     @Query("status") String status, @Query("keyword") String keyword,
                                                     @Query("collect") String collect, @Query("offset") Integer offset,
                                                     @Query("limit") Integer limit, @Query("order") String order);

    /**
     * with and visit are optional query values, each omitted when null.
     */
    @GET(APP_PATH_KNOWLEDGE)
    Observable<KownledgeBean> getKownledgeById(@Path("id") String id, @Query("with") String with, @Query("visit") Integer visit);

    @POST(APP_PATH_KNOWLEDGES)
    Observable<KownledgeBean> addKownledge(@Body SendKownledgeBean kownledge);

    @PATCH(APP_PATH_KNOWLEDGE)
    Observable<KownledgeBean> editKownledge(@Path("id") String id, @Body SendKownledgeBean kownledge);

    @DELETE(APP_PATH_KNOWLEDGE)
    Observable<Object> delKownledge(@Path("id") String id);

    @PUT(APP_PATH_COLLECT)
    Observable<Object> collectKownledge(@Path("id") String id);

    @DELETE(APP_PATH_COLLECT)
    Observable<Object> unCollectKownledge(@Path("id") String id);

    @GET(APP_PATH_CATEGORIES)
    Observable<List<KownCategorysBean>> getKnowledgeCategories();

    /**
     * status is a primitive int, so it is always written to the form, 0 included, while a null
     * name is skipped.
     */
    @FormUrlEncoded
    @POST(APP_PATH_CATEGORIES)
    Observable<KownCategorysBean> addKownledgeCategoty(@Field("name") String name, @Field("status") int status);

    /**
     * knowledgeId selects the parent item, and status, offset and limit narrow the page; each
     * drops out when null.
     */
    @GET(APP_PATH_CHAPTERS)
    Observable<List<ChapterBean>> getChapters(@Query("knowledge_id") Long knowledgeId, @Query("status") Integer status,
                                              @Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET(APP_PATH_CHAPTER)
    Observable<ChapterBean> getChapterById(@Path("id") String id, @Query("with") String with);

    /**
     * Creates a chapter from SendChapterBean; updateChapter sends the same bean type by PATCH to
     * the chapter's id.
     */
    @POST(APP_PATH_CHAPTERS)
    Observable<ChapterBean> addChapter(@Body SendChapterBean chapter);

    @PATCH(APP_PATH_CHAPTER)
    Observable<ChapterBean> updateChapter(@Path("id") String id, @Body SendChapterBean chapter);

    @DELETE(APP_PATH_CHAPTER)
    Observable<Object> delChapter(@Path("id") String id);

    /**
     * Posts CreateKownRequestBean to the order collection. The order {id} path takes a primitive
     * long, unlike the String ids used for items and chapters.
     */
    @POST(APP_PATH_ORDERS)
    Observable<KownledgeOrderBean> createKownOrder(@Body CreateKownRequestBean order);

    @GET(APP_PATH_ORDER)
    Observable<KownledgeOrderBean> getKownOrderById(@Path("id") long id);

    /**
     * Takes fourteen optional filters, and only non-null ones reach the query, so a call with just
     * type and limit set sends only those two keys.
     */
    @GET(APP_PATH_ORDERS)
    Observable<List<KownledgeOrderBean>> getOrders(@Query("type") String type, @Query("user_id") Long userId,
                                                   @Query("offset") Integer offset, @Query("limit") Integer limit,
                                                   @Query("order") String order, @Query("knowledge_id") Integer knowledgeId,
                                                   @Query("status") String status, @Query("keyword") String keyword,
                                                   @Query("id") Long id, @Query("start") String start, @Query("end") String end,
                                                   @Query("chapter_id") Integer chapterId, @Query("pay_method") String payMethod,
                                                   @Query("with") String with);

    /**
     * PATCH with form fields where each null field is skipped, so one call can change only status,
     * or only read_chapter_id, and leave the rest out of the body.
     */
    @FormUrlEncoded
    @PATCH(APP_PATH_ORDER)
    Observable<KownledgeOrderBean> updateOrderRead(@Path("id") long id, @Field("status") String status,
                                                   @Field("pay_method") String payMethod, @Field("address_id") Long addressId,
                                                   @Field("user_remark") String userRemark, @Field("read_chapter_id") Integer readChapterId);
}
