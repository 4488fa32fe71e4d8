/*
 * Lets the user confirm buying one knowledge item, read from the kownledge_data argument. The
 * logged-in user's points balance covers as much of the item's score as it can, and any shortfall
 * is priced in money and added to the item's price. The pay button sends the chosen pay type, the
 * item and the points used to the presenter's goPay. The button then stays disabled until
 * updatePayButtonState re-enables it. showPayResultPop reports the outcome and, on success, posts
 * refresh events for the detail and chapter pages.
 */
package com.evratix.thinksnsplus.modules.kownledge.order

import android.app.Activity
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import kotlinx.android.synthetic.main.fragment_kownledge_order.*
import org.simple.eventbus.EventBus

/**
 * 确认购买：积分先从余额中扣，余下的价格选支付宝或微信支付
 */
class KownledgeOrderFragment : TSFragment<KownledgeOrderContract.Presenter>(), KownledgeOrderContract.View {

    private lateinit var mKownledge: KownledgeBean
    private var mPayType: String? = null

    override fun getBodyLayoutId() = R.layout.fragment_kownledge_order

    override fun setCenterTitle() = getString(R.string.kown_buy)

    override fun initView(rootView: View) {
        // Both !! throw when the fragment has no arguments or no parcel, so this screen must be
        // opened with kownledge_data set.
        mKownledge = arguments!!.getParcelable("kownledge_data")!!
        // A missing user or currency counts as a zero balance, so the whole score is then turned
        // into money.
        val balance = AppApplication.getmCurrentLoginAuth().user?.currency?.sum ?: 0L
        val payScore = Math.min(balance, mKownledge.score)
        // Points the balance can't cover are converted at 100 price units per min_score_per_yuan
        // points, using integer division. For example, score 300, balance 100 and a resource value
        // of 10 give payScore 100, and 200 * 100 / 10 = 2000 is added to price.
        val money = mKownledge.price + (mKownledge.score - payScore) * 100 / resources.getInteger(R.integer.min_score_per_yuan)
        tv_kown_title.text = mKownledge.title
        ImageUtils.loadImageDefault(iv_kown_cover, mKownledge.cover?.url)
        tv_kown_price.text = ShopUtils.convertDisplayPriceWithColorForKownledge(mActivity, mKownledge.price, mKownledge.score,
                mPresenter.goldName, R.color.colorShopMoney, R.color.colorW1)
        tv_pay_tip.text = getString(R.string.kown_pay_tip, payScore, mPresenter.goldName, ShopUtils.convertPriceToStr(mActivity, money))
        // When nothing is left to pay in money the choices are hidden, so mPayType stays null and
        // goPay receives null.
        ll_pay_types.visibility = if (money > 0) View.VISIBLE else View.GONE
        // Tapping one type deselects the other, so after the first tap exactly one is highlighted.
        for (type in listOf(tv_pay_alipay, tv_pay_wechat)) {
            type.setOnClickListener {
                tv_pay_alipay.isSelected = type == tv_pay_alipay
                tv_pay_wechat.isSelected = type == tv_pay_wechat
                mPayType = if (type == tv_pay_alipay) "AlipayOrder" else "WechatOrder"
            }
        }
        tv_pay.setOnClickListener {
            // Disabled at once so repeated taps can't start a second payment while one is in
            // progress.
            tv_pay.isEnabled = false
            mPresenter.goPay(mPayType, mKownledge, 1, null, null, payScore.toInt())
        }
    }

    override fun initData() {}

    override fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>) {}

    override fun showPayResultPop(payTag: Int) {
        // 0 means success, 2 means not enough points, and any other tag is a generic failure.
        if (payTag == 0) {
            // Only the event tags carry meaning; the payload is an empty string.
            EventBus.getDefault().post("", "event_update_kownledge_detail")
            EventBus.getDefault().post("", "event_update_chapter_detail")
            showSnackSuccessMessage(getString(R.string.kown_buy_success))
        } else {
            showSnackErrorMessage(getString(if (payTag == 2) R.string.kown_score_not_enough else R.string.kown_buy_fail))
        }
    }

    override fun updatePayButtonState() {
        tv_pay.isEnabled = true
    }

    override fun getCurrentActivity(): Activity = mActivity
}
