/*
 * Exposes ShopClient's shop API as Observables: goods, categories, express companies and
 * shipments, addresses, areas and goods orders. Each method forwards to the client and ends with
 * the private io() extension, so requests run on the io scheduler and results arrive on the main
 * thread. In getGoodsList, categoryId null with category_id 5 sends 5L, both null sends null, and
 * category_id is never passed on separately. The client is read from ServiceManager once, at
 * construction.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.AreaBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.remote.ShopClient
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * 商城：商品、分类、快递
 */
class ShopRepository @Inject constructor(serviceManager: ServiceManager) {

    private val mShopClient: ShopClient = serviceManager.shopClient

    private fun <T> Observable<T>.io(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * categoryId 与 category_id 都是分类，前者优先；max 为已加载的条数
     */
    fun getGoodsList(userId: Long?, categoryId: Long? = null, keyWords: String? = null, collect: String? = null,
                     max: Int? = null, limit: Int? = null, order: String? = null, type: Int? = null,
                     category_id: Int? = null, show_if_onshelf: Int? = null): Observable<List<GoodsBean>> =
            mShopClient.getGoodsList(userId, categoryId ?: category_id?.toLong(), keyWords, collect, max, limit, order, type, show_if_onshelf).io()

    fun getGoodsById(id: String): Observable<GoodsBean> = mShopClient.getGoodsById(id).io()

    fun createGoods(goods: SendGoodsDataBean): Observable<GoodsBean> = mShopClient.createGoods(goods).io()

    /**
     * The path id is read from goods.goodsId while the whole bean also goes as the body, so the
     * goods updated is identified only by the id set on the bean.
     */
    fun updateGoods(goods: SendGoodsDataBean): Observable<GoodsBean> = mShopClient.updateGoods(goods.goodsId, goods).io()

    fun collectGoods(id: String): Observable<Any> = mShopClient.collectGoods(id).io()

    fun uncollectGoods(id: String): Observable<Any> = mShopClient.uncollectGoods(id).io()

    fun getGoodsOrderSubtitles(id: Long): Observable<List<UserInfoBean>> = mShopClient.getGoodsOrderSubtitles(id).io()

    /**
     * goodsCategories is Kotlin property syntax for the client's getter, so the getter is called
     * again on each call rather than having its result cached.
     */
    fun getGoodsCategories(): Observable<List<GoodsCategoriesBean>> = mShopClient.goodsCategories.io()

    /**
     * offset is a non-null Long and limit a non-null Int; isDefault, keyword, order and with are
     * nullable and forwarded as given.
     */
    fun getExpressCompanies(isDefault: Int?, keyword: String?, offset: Long, limit: Int, order: String?, with: String?): Observable<List<ExpressCompany>> =
            mShopClient.getExpressCompanies(isDefault, keyword, offset, limit, order, with).io()

    fun addExpress(express: SendExpressBean): Observable<ExpressInfoBean> = mShopClient.addExpress(express).io()

    /**
     * Every argument is nullable; number and numbers are both forwarded, and the client decides
     * which one applies.
     */
    fun updExpress(id: Long?, companyId: Long?, number: String?, numbers: List<String>?): Observable<ExpressInfoBean> =
            mShopClient.updExpress(id, companyId, number, numbers).io()

    /**
     * addressList is the client's getter read through Kotlin property syntax, called again on
     * every call.
     */
    fun getAddressList(): Observable<List<GoodsAddressBean>> = mShopClient.addressList.io()

    fun addAddress(address: GoodsAddressBean): Observable<GoodsAddressBean> = mShopClient.addAddress(address).io()

    /**
     * parent 为 0 时是省
     */
    fun getAreas(parent: Long): Observable<List<AreaBean>> = mShopClient.getAreas(parent).io()

    fun getExpressInfo(id: Long): Observable<ExpressInfoBean> = mShopClient.getExpressInfo(id).io()

    fun deleteExpress(id: Long): Observable<Any> = mShopClient.deleteExpress(id).io()

    /**
     * 下单：commodity_id、quantity、address_id 必有，其余可空
     */
    fun createGoodsOrder(order: Map<String, Any?>): Observable<GoodsOrderBean> = mShopClient.createGoodsOrder(order).io()

    /**
     * Fetches one order by id; the shipments of that order come separately from
     * getGoodsOrderExpresses.
     */
    fun getGoodsOrder(id: Long): Observable<GoodsOrderBean> = mShopClient.getGoodsOrder(id).io()

    fun getGoodsOrderExpresses(id: Long): Observable<List<ExpressInfoBean>> = mShopClient.getGoodsOrderExpresses(id).io()

    /**
     * type 为 sold 时是卖出的，bought 时是买到的
     */
    fun getGoodsOrders(type: String, offset: Int): Observable<List<GoodsOrderBean>> =
            mShopClient.getGoodsOrders(type, offset, TSListFragment.DEFAULT_PAGE_SIZE).io()

    /**
     * Emits Any, so callers learn only completion or an error.
     */
    fun deleteGoodsOrderMessage(id: Long): Observable<Any> = mShopClient.deleteGoodsOrderMessage(id).io()
}
