package com.evratix.thinksnsplus.modules.shop.goods.order

import android.app.Activity
import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow

/**
 *  @Describe  提交订单
 */

interface GoodsOrderContract {
    /**
     * Screen contract for submitting an order; getCurrentActivity gives the presenter a host
     * Activity to work with.
     */
    interface View : IBaseView<Presenter> {
        fun getCurrentActivity(): Activity
        fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>)

        /**
         * 展示支付结果提示框
         * @param payTag
         * @param errorTipStr
         */
        fun showPayResultPop(payTag: Int, errorTipStr: String? = null)

        /**
         * 刷新支付按钮状态
         */
        fun updatePayButtonState();

        fun checkIsBuyOrigin(): Boolean

        fun showGoodsBuyLimitPop(tipStr: String)

        /**
         * The listener receives the user's choice from the reading pop window shown with des.
         */
        fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener)


    }

    /**
     * Extends the tourist presenter. In goPay only the goods, quantity, address and is_orig_price
     * have no default; remark, options and pay_score default to null.
     */
    interface Presenter : IBaseTouristPresenter {
        /**
         * 请求地址
         */
        fun getAddress()

        /**
         * 立即购买
         * @param mPayType
         * @param mGoodsBean
         * @param mChooseNum
         * @param mGoodsAddressBean
         * @param userRemark 用户备注
         * @param commodityOption 实物商品规格 json array
         * @param is_orig_price 是否原价购买
         * @param pay_score 0或空，按原价格支付，; 1，按折后价格使用积分支付
         */
        fun goPay(
            mPayType: String?,
            mGoodsBean: GoodsBean,//商品
            mChooseNum: Int,//购买数量
            mGoodsAddressBean: GoodsAddressBean,//收货地址
            userRemark: String? = null,//用户备注
            commodityOption: String? = null,//实物商品规格 json array
            is_orig_price: Boolean,
            pay_score: Int? = null
        )

    }
}
