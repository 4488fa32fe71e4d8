/*
 * Shop endpoints for goods, categories, buyers, express companies and shipments, addresses, areas
 * and orders, each returning an rx Observable from Retrofit. Goods use a collection path and an
 * {id} path shared by read and PATCH update, and collecting toggles PUT and DELETE on one nested
 * path. Creating goods, expresses, addresses and orders sends a body, while updating an express
 * posts form fields. Null boxed filters are dropped and primitive ones are always sent.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.AreaBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;

import java.util.List;
import java.util.Map;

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
 * 商城：商品、分类、快递
 */
public interface ShopClient {

    String APP_PATH_GOODS = "api/v2/shop/goods";
    String APP_PATH_GOODS_ITEM = "api/v2/shop/goods/{id}";
    /**
     * collectGoods sends PUT and uncollectGoods sends DELETE to this path, both with a String id.
     */
    String APP_PATH_GOODS_COLLECT = "api/v2/shop/goods/{id}/collections";

    /**
     * Takes nine optional filters. type and showIfOnshelf are Integers passed as given, and any
     * null drops its key.
     */
    @GET(APP_PATH_GOODS)
    Observable<List<GoodsBean>> getGoodsList(@Query("user_id") Long userId, @Query("category_id") Long categoryId,
                                             @Query("keyword") String keyword, @Query("collect") String collect,
                                             @Query("offset") Integer offset, @Query("limit") Integer limit,
                                             @Query("order") String order, @Query("type") Integer type,
                                             @Query("show_if_onshelf") Integer showIfOnshelf);

    @GET(APP_PATH_GOODS_ITEM)
    Observable<GoodsBean> getGoodsById(@Path("id") String id);

    @POST(APP_PATH_GOODS)
    Observable<GoodsBean> createGoods(@Body SendGoodsDataBean goods);

    /**
     * PATCH with a Long id and the same SendGoodsDataBean that createGoods posts, while
     * getGoodsById takes the id as a String.
     */
    @PATCH(APP_PATH_GOODS_ITEM)
    Observable<GoodsBean> updateGoods(@Path("id") Long id, @Body SendGoodsDataBean goods);

    @PUT(APP_PATH_GOODS_COLLECT)
    Observable<Object> collectGoods(@Path("id") String id);

    @DELETE(APP_PATH_GOODS_COLLECT)
    Observable<Object> uncollectGoods(@Path("id") String id);

    @GET("api/v2/shop/goods/{id}/buyers")
    Observable<List<UserInfoBean>> getGoodsOrderSubtitles(@Path("id") long id);

    @GET("api/v2/shop/categories")
    Observable<List<GoodsCategoriesBean>> getGoodsCategories();

    /**
     * offset is a Long and limit an Integer here; any null leaves its key out.
     */
    @GET("api/v2/shop/express-companies")
    Observable<List<ExpressCompany>> getExpressCompanies(@Query("is_default") Integer isDefault, @Query("keyword") String keyword,
                                                         @Query("offset") Long offset, @Query("limit") Integer limit,
                                                         @Query("order") String order, @Query("with") String with);

    @POST("api/v2/shop/expresses")
    Observable<ExpressInfoBean> addExpress(@Body SendExpressBean express);

    /**
     * numbers[] is a List, which Retrofit writes as one pair per element. For example, ["A1","B2"]
     * becomes numbers[]=A1&numbers[]=B2, alongside company_id and number.
     */
    @FormUrlEncoded
    @PATCH("api/v2/shop/expresses/{id}")
    Observable<ExpressInfoBean> updExpress(@Path("id") Long id, @Field("company_id") Long companyId,
                                           @Field("number") String number, @Field("numbers[]") List<String> numbers);

    @GET("api/v2/shop/addresses")
    Observable<List<GoodsAddressBean>> getAddressList();

    @POST("api/v2/shop/addresses")
    Observable<GoodsAddressBean> addAddress(@Body GoodsAddressBean address);

    /**
     * parent is a primitive long, so it is always sent.
     */
    @GET("api/v2/shop/areas")
    Observable<List<AreaBean>> getAreas(@Query("parent") long parent);

    @GET("api/v2/shop/expresses/{id}")
    Observable<ExpressInfoBean> getExpressInfo(@Path("id") long id);

    @DELETE("api/v2/shop/expresses/{id}")
    Observable<Object> deleteExpress(@Path("id") long id);

    /**
     * The order is a plain map written as the body, so its keys are set by the caller rather than
     * by a bean.
     */
    @POST("api/v2/shop/orders")
    Observable<GoodsOrderBean> createGoodsOrder(@Body Map<String, Object> order);

    @GET("api/v2/shop/orders/{id}")
    Observable<GoodsOrderBean> getGoodsOrder(@Path("id") long id);

    @GET("api/v2/shop/orders/{id}/expresses")
    Observable<List<ExpressInfoBean>> getGoodsOrderExpresses(@Path("id") long id);

    /**
     * offset and limit are primitive ints and always appear in the query, while type is dropped
     * when null.
     */
    @GET("api/v2/shop/orders")
    Observable<List<GoodsOrderBean>> getGoodsOrders(@Query("type") String type, @Query("offset") int offset, @Query("limit") int limit);

    @DELETE("api/v2/shop/orders/{id}")
    Observable<Object> deleteGoodsOrderMessage(@Path("id") long id);
}
