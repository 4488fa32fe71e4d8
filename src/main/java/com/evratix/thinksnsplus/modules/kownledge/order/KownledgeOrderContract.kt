/*
 * Declares both sides of the knowledge order screen: the presenter creates and pays orders and
 * loads addresses, and the view gets addresses, pay results and button refreshes back.
 */
package com.evratix.thinksnsplus.modules.kownledge.order

import android.app.Activity
import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean

interface KownledgeOrderContract {
    interface View : IBaseView<Presenter> {
        fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>)
        /**
         *支付结果弹窗
         * @param payTag 0 成功 1 失败 2 余额不足
         */
        fun showPayResultPop(payTag: Int)

        fun updatePayButtonState()

        /**
         * The presenter uses this activity as the context for the WeChat API and the Alipay
         * PayTask.
         */
        fun getCurrentActivity(): Activity
    }

    interface Presenter : IBaseTouristPresenter {
        /**
         * Only the pay type, item and count have no default, so callers may leave out the address,
         * remark and score.
         */
        fun goPay(mPayType: String?, mKownledge: KownledgeBean, mChooseNum: Int, mGoodsAddressBean: GoodsAddressBean? = null, userRemark: String? = null, pay_score: Int? = null)

        fun getAddress()

    }
}
