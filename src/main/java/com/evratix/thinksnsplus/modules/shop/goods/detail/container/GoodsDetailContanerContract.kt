/*
 * Sets out the two-way calls for the goods detail screen. The presenter takes requests that all
 * act on a `GoodsBean` or a user: loading, comment permission, follow, collect, delete, pinning,
 * recent buyers, purchase checks and sharing. The view gets matching callbacks for the resulting
 * state changes, such as deletion, updated goods, collection, follow state, an audit tip, recent
 * buyers and a passed purchase check. The `Presenter` extends the tourist presenter base, and the
 * `View` is bound to this `Presenter` type.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * 商品详情页：商品、卖家、收藏、购买条件、管理与分享
 */
interface GoodsDetailContanerContract {

    interface View : IBaseView<Presenter> {
        fun goodsHasBeDeleted()

        /**
         * @param update 重建详情与评论页
         * @param needUpdateDetailFragmet 重建轮播
         */
        fun updateCurrentGoods(data: GoodsBean, update: Boolean, needUpdateDetailFragmet: Boolean)

        fun updateCurrentGoodsData(mGoodsBean: GoodsBean)

        fun goSendComment()

        fun showAuditTipPopupWindow(tipStr: String)

        fun updateFollowState()

        fun updateCollection(data: Boolean)

        /**
         * 最近购买的人
         */
        fun showGoodsBuedOrderSubtitles(data: List<UserInfoBean>)

        fun checkBuyConditionSuccess(data: GoodsBean, isFromOrigin: Boolean)
    }

    interface Presenter : IBaseTouristPresenter {
        fun updateCurrentGoods(data: GoodsBean, isNeedInitViewPager: Boolean, isNeedCheckCanComment: Boolean, isNeedRefreshBanner: Boolean)

        fun checkCanComment(goodsBean: GoodsBean)

        fun handleUserFollowState(userInfo: UserInfoBean)

        fun doCollect(goodsBean: GoodsBean)

        fun deleteGoods(goodsBean: GoodsBean, mallAdmin: Boolean)

        fun topAllOrCancel(topToAll: Boolean, mGoodsBean: GoodsBean)

        fun topClassifyOrCancel(topToAll: Boolean, mGoodsBean: GoodsBean)

        fun getGoodsOrderSubtitles(id: Long)

        fun checkBuyCondition(mGoodsBean: GoodsBean, isFromOrigin: Boolean)

        fun share(mGoodsBean: GoodsBean)
    }
}
