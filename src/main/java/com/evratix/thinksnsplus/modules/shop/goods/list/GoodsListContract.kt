/*
 * Defines how the goods list screen and its presenter talk to each other. The view supplies the
 * filters a list query needs: type, current category, keywords, collect flag and user. It also
 * receives the goods categories. The presenter adds category loading, the top advert and sharing
 * of a goods item to the shared list behaviour.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.graphics.Bitmap
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean

interface GoodsListContract {

    /**
     * Each filter getter is read by the presenter when it builds a request; updateGoodsCategories
     * has an empty default body, so views without categories may skip it.
     */
    interface View : ITSListView<GoodsBean, Presenter> {
        /**
         * 执行搜索操作
         *
         * @param str 搜索内容
         */
        fun doSearch(str: String)

        /**
         * 更新分类
         */
        fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {

        }

        /**
         * 传递类别
         */
        fun getType(): Int

        /**
         * 当前的类别ID
         */
        val currenCategoryId: Long?

        /**
         * 关键字搜索
         */
        val keyWords: String?

        /**
         * 是否是我收藏的，默认 check
         */
        // Defaults to "check" unless a view overrides it; a view may return null instead.
        val collect: String?
            get() = "check"

        /**
         * 某个用户
         */
        val userId: Long?

    }

    /**
     * getShopTopAdvert may return null, so callers must handle a missing advert.
     */
    interface Presenter : ITSListPresenter<GoodsBean> {
        /**
         * 顶部广告
         */
        fun getShopTopAdvert(): RealAdvertListBean?

        /**
         * 获取商品分类
         */
        fun getGoodsCategories()

        /**
         * 分享某个商品
         */
        fun shareGoods(goodsBean: GoodsBean, drawable2BitmapWithWhiteBg: Bitmap?, positon: Int)

    }
}
