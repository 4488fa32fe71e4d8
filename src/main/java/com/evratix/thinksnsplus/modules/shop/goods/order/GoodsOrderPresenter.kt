/*
 * Loads the address list for the order form and creates orders through ShopRepository. Without a
 * pay type, the created order is treated as paid at once. With a pay type, the order's signed pay
 * data goes to the Alipay SDK on an io thread, and the order is fetched again when the payment
 * succeeds or is pending. Every result reaches the view on the main thread. On success the order's
 * score is taken off the user's balance and the success popup is shown.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * 下单：只用积分（或免费）的单下单即付清；要付钱的走支付宝，付完再查订单
 */
@FragmentScoped
class GoodsOrderPresenter @Inject constructor(rootView: GoodsOrderContract.View) : AppBasePresenter<GoodsOrderContract.View>(rootView),
        GoodsOrderContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    override fun getAddress() {
        addSubscription(mShopRepository.getAddressList().subscribe(object : BaseSubscriber<List<GoodsAddressBean>>() {
            override fun onSuccess(data: List<GoodsAddressBean>) {
                // The view uses this list only to fill in a default address when none is chosen.
                mRootView.updateDefaultAddress(data)
            }
        }))
    }

    override fun goPay(mPayType: String?, mGoodsBean: GoodsBean, mChooseNum: Int, mGoodsAddressBean: GoodsAddressBean, userRemark: String?,
                       commodityOption: String?, is_orig_price: Boolean, pay_score: Int?) {
        // Dismissed by the failure handlers; on success the result popup follows instead.
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.loading_state))
        // pay_method is Alipay_AopApp only when a pay type is given, and null otherwise.
        // userRemark, commodityOption, is_orig_price and pay_score are sent as received.
        val order = mShopRepository.createGoodsOrder(hashMapOf("commodity_id" to mGoodsBean.id, "quantity" to mChooseNum,
                "address_id" to mGoodsAddressBean.id, "user_remark" to userRemark, "commodity_option" to commodityOption,
                "is_orig_price" to is_orig_price, "pay_score" to pay_score, "pay_method" to if (mPayType == null) null else "Alipay_AopApp"))
        // payV2 blocks until Alipay returns, so the stream moves to an io thread before flatMap.
        // It then moves back to the main thread so the subscriber can touch the view.
        addSubscription((if (mPayType == null) order else order.observeOn(Schedulers.io()).flatMap { payByAlipay(it) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<GoodsOrderBean>() {
                    override fun onSuccess(data: GoodsOrderBean) {
                        // The local balance is lowered by the order's score. For example,
                        // total_score 300 calls changeUserIntegration(-300), and an order with no
                        // score leaves the balance untouched.
                        if (data.total_score > 0L) {
                            AppApplication.changeUserIntegration(-data.total_score.toInt())
                        }
                        mRootView.showPayResultPop(0)
                    }

                    // The server's message, such as a purchase limit, is shown in the tip popup,
                    // and the pay button is re-enabled.
                    override fun onFailure(message: String, code: Int) {
                        mRootView.dismissSnackBar()
                        mRootView.showGoodsBuyLimitPop(message)
                        mRootView.updatePayButtonState()
                    }

                    // Also reached when payByAlipay throws, in which case the message is Alipay's
                    // memo. The view shows it as a failed payment.
                    override fun onException(throwable: Throwable) {
                        mRootView.dismissSnackBar()
                        mRootView.showPayResultPop(1, throwable.message)
                        mRootView.updatePayButtonState()
                    }
                }))
    }

    /**
     * 调起支付宝，9000（成功）或 8000（确认中）时查订单，其余算失败
     */
    private fun payByAlipay(order: GoodsOrderBean) = PayTask(mRootView.getCurrentActivity()).payV2(order.pay_data.sign, true).let {
        // resultStatus arrives as a string. "9000" and "8000" both lead to a fresh fetch of the
        // order, whose result becomes the stream's result.
        if (TextUtils.equals(it["resultStatus"], "9000") || TextUtils.equals(it["resultStatus"], "8000")) {
            mShopRepository.getGoodsOrder(order.id)
        } else {
            // Throwing inside flatMap ends the stream with an error that carries the memo as its
            // message.
            throw IllegalArgumentException(it["memo"])
        }
    }
}
