/*
 * Creates orders for a knowledge item and takes them through payment. goPay builds one cold
 * observable that creates the order on the io scheduler, then picks a path by pay type. WeChat
 * hands the order's pay data to the WeChat SDK and learns the outcome later from an event caught
 * by wxPayResult. Alipay runs the payment on io and then re-reads the order, ending in
 * createPaySubscriber like any other pay type. getAddress separately feeds the view its address
 * list.
 */
package com.evratix.thinksnsplus.modules.kownledge.order

import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evratix.baseproject.config.UmengConfig
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.WXPayResult
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject
import org.simple.eventbus.Subscriber
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class KownledgeOrderPresenter
@Inject
constructor(rootView: KownledgeOrderContract.View) : AppBasePresenter<KownledgeOrderContract.View>(rootView), KownledgeOrderContract.Presenter {
    // Opts into the event bus; wxPayResult, the only @Subscriber method here, needs it to receive
    // WeChat results.
    override fun useEventBus(): Boolean {
        return true
    }

    // createOrder and queryOrder read this, so they must not run before injection, or the lateinit
    // access throws.
    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    override fun goPay(mPayType: String?, mKownledge: KownledgeBean, mChooseNum: Int, mGoodsAddressBean: GoodsAddressBean?, userRemark: String?, pay_score: Int?) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.loading_state))
        // The logged-in user is read when goPay is called, but the order request runs only on
        // subscribe, on the io thread; each branch below subscribes once, so one call creates one
        // order.
        var mPayObservable = Observable.just<UserInfoBean>(AppApplication.getmCurrentLoginAuth().user)
                .observeOn(Schedulers.io())
                .flatMap {
                    createOrder(it, mPayType, mKownledge, mGoodsAddressBean, userRemark, pay_score)
                }
        // Any pay type other than these two strings, null included, skips the third-party SDKs and
        // sends no pay_method.
        when (mPayType) {
            "WechatOrder" -> {
                payByWeChat(mPayObservable)
            }
            "AlipayOrder" -> {
                payByAlipay(mPayObservable)
            }
            else -> {
                addSubscription(mPayObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(createPaySubscriber()))
            }
        }
    }

    // Fills a CreateKownRequestBean from the arguments and returns the repository's create call;
    // nothing is sent until the result is subscribed.
    private fun createOrder(userInfoBean: UserInfoBean?, mPayType: String?, mKownledge: KownledgeBean, mGoodsAddressBean: GoodsAddressBean?, userRemark: String?, payScore: Int?): Observable<KownledgeOrderBean> {
        var createGoodsOrderRequestBean=CreateKownRequestBean()
        with(createGoodsOrderRequestBean) {
            // address_id is set only when an address was chosen; its id is widened to Long.
            if (mGoodsAddressBean != null){
                address_id=mGoodsAddressBean.id.toLong()
            }

            user_remark=userRemark
            pay_score=payScore
            knowledge_id=mKownledge.id
            // Pay type strings map to gateway method names, e.g. "WechatOrder" becomes
            // "WechatPay_App"; other values leave pay_method untouched.
            when (mPayType) {
                "AlipayOrder" ->{
                    pay_method="Alipay_AopApp"
                }
                "WechatOrder" ->{
                    pay_method="WechatPay_App"
                }
            }
        }


        return kownledgeRepository.createKownOrder(createGoodsOrderRequestBean)
    }

    private fun payByWeChat(payObservable: Observable<KownledgeOrderBean>) {
        addSubscription(payObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscriber<KownledgeOrderBean>() {
            override fun onSuccess(data: KownledgeOrderBean) {
                // Every field of the server's pay_data goes into the request except appId, which
                // comes from UmengConfig.
                var mPayInfo = data.pay_data
                val msgApi = WXAPIFactory.createWXAPI(mRootView.getCurrentActivity().applicationContext, UmengConfig.WEIXIN_APPID, true)
                // The app is registered before sendReq; success here only means WeChat was opened,
                // and the real result arrives later through wxPayResult.
                msgApi.registerApp(UmengConfig.WEIXIN_APPID)
                var req = PayReq().apply {
                    appId = UmengConfig.WEIXIN_APPID
                    partnerId = mPayInfo.partnerid
                    prepayId = mPayInfo.prepayid
                    packageValue = mPayInfo.packagestr
                    nonceStr = mPayInfo.noncestr
                    timeStamp = mPayInfo.timestamp
                    sign = mPayInfo.sign
                }
                msgApi.sendReq(req)
            }

            // On failure the message is shown and the pay button refreshed, with no result pop.
            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.showSnackSuccessMessage(message)
                mRootView.updatePayButtonState()
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.err_net_not_work))
                mRootView.updatePayButtonState()
            }
        }))
    }

    /**
     * 支付宝支付，调起支付后根据返回状态查询订单
     */
    private fun payByAlipay(payObservable: Observable<KownledgeOrderBean>) {
        addSubscription(payObservable
                .observeOn(Schedulers.io())
                .flatMap {
                    payOrder(it)
                }
                .flatMap { queryOrder(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createPaySubscriber()))
    }

    // Runs the Alipay checkout with pay_data.sign as the order string, then tags the result map
    // with the order id so queryOrder can re-read that order.
    private fun payOrder(orderInfoBean: KownledgeOrderBean): Observable<MutableMap<String, String>> {
        var alipay = PayTask(mRootView.getCurrentActivity())
        var sign = orderInfoBean.pay_data.sign
        val orderId = orderInfoBean.id.toLong()
        val result = alipay.payV2(sign, true)
        result.put("orderId", orderId.toString())
        return Observable.just(result)
    }

    // Statuses "9000" and "8000" both re-read the order by the id payOrder stored, and the
    // subscriber then treats that order as paid.
    private fun queryOrder(result: MutableMap<String, String>): Observable<KownledgeOrderBean> {
        val resultStatus = result.get("resultStatus")
        if (TextUtils.equals(resultStatus, "9000")) {// 判断resultStatus 为9000则代表支付成功
            return kownledgeRepository.getKownOrderById(result.get("orderId")!!.toLong())
        } else if (TextUtils.equals(resultStatus, "8000")) { //支付结果确认中
            return kownledgeRepository.getKownOrderById(result.get("orderId")!!.toLong())
        } else {
            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
            throw IllegalArgumentException(result.get("resultStatus") + result.get("memo"))
        }
    }

    // Shared end of the Alipay path and the direct path; turns the order or the error into the
    // view's result pop codes.
    private fun createPaySubscriber() = object : BaseSubscriber<KownledgeOrderBean>() {
        override fun onSuccess(data: KownledgeOrderBean) {
            // Score spent on the order is taken off the local balance, e.g. total_score 30 calls
            // changeUserIntegration(-30); zero changes nothing.
            if (data.total_score > 0L) {
                AppApplication.changeUserIntegration(-data.total_score.toInt())
            }
            mRootView.showPayResultPop(0)
        }

        override fun onFailure(message: String?, code: Int) {
            super.onFailure(message, code)
            mRootView.showPayResultPop(1)
            mRootView.updatePayButtonState()
        }

        override fun onException(throwable: Throwable?) {
            super.onException(throwable)
            // Checks run in order: the integration_check marker gives pop 2, a missing or empty
            // message gives pop 1, and any other message is shown as text.
            if (isIntegrationBalanceCheck(throwable)) {
                mRootView.showPayResultPop(2)
            } else if (throwable?.message.isNullOrEmpty()) {
                mRootView.showPayResultPop(1)
            } else {
                mRootView.showSnackErrorMessage(throwable?.message)
            }
            mRootView.updatePayButtonState()
        }
    }

    override fun handleGoldNotEnough() {
    }

    // True only for a non-null throwable whose message is exactly integration_check; anything
    // else, null included, gives false.
    override fun isIntegrationBalanceCheck(throwable: Throwable?): Boolean {
        return throwable != null
                && !TextUtils.isEmpty(throwable.message)
                && "integration_check" == throwable.message
    }

    @Subscriber(tag = "event_wx_pay_result")
    /**
     * 微信支付结果
     */
    fun wxPayResult(wxPayResult: WXPayResult) {
        // Codes other than 0 and -2 only dismiss the loading snack and show no pop; the button is
        // refreshed in every case.
        if (wxPayResult.code == 0) { //成功
            mRootView.showPayResultPop(0)
        } else if (wxPayResult.code == -2) { //失败
            mRootView.showPayResultPop(1)
        } else {
            mRootView.dismissSnackBar()
        }
        mRootView.updatePayButtonState()
    }

    override fun getAddress() {
        var userRepository = userInfoRepository
        // No schedulers are set here, so threads follow the goodsAddress observable; only
        // onSuccess is overridden, so errors get BaseSubscriber's default handling.
        addSubscription(userRepository.goodsAddress
                .subscribe(object : BaseSubscriber<List<GoodsAddressBean>>() {

                    override fun onSuccess(data: List<GoodsAddressBean>) {
                        mRootView.updateDefaultAddress(data)
                    }
                }))
    }
}
