/*
 * Builds the order form for one goods item read from the arguments. The user picks an option, a
 * quantity and a delivery address, and the total is recalculated as the quantity changes. On start
 * the presenter loads the address list, and its first entry is shown unless the user has already
 * picked one on the address list screen. updatePayButtonState enables the pay button only while an
 * address is set and no payment has succeeded. Pressing it shows the buying notes first when the
 * goods have any, then hands the order to the presenter, which answers through showPayResultPop or
 * showGoodsBuyLimitPop.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.app.Activity
import android.content.Intent
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.CustomPopupWindow
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_goods_order.*

/**
 * 下单：收货地址、规格、数量与备注，先看购买须知再付
 */
class GoodsOrderFragment : TSFragment<GoodsOrderContract.Presenter>(), GoodsOrderContract.View {

    // Set in initView from the goods_data argument; every price, limit and option below is read
    // from it.
    private lateinit var mGoods: GoodsBean
    // When true the order is paid at market_price in cash only, and no score is added to the
    // total.
    private var mIsOrigin = false
    // Null until the address list arrives or the user picks one. The pay button stays disabled
    // while it is null, which goPay relies on for its non-null assertion.
    private var mAddress: GoodsAddressBean? = null
    // Kept between minNum() and order_max_qty by changeNum; it is also the quantity sent with the
    // order.
    private var mNum = 1
    // Defaults to the first option. goPay sends it wrapped as a one-element JSON array, or sends
    // null when the goods have no options.
    private var mOption: String? = null
    // Set once a payment reports success, so updatePayButtonState keeps the button disabled and
    // the same order cannot be paid again.
    private var mPaid = false
    // Kept so the notes popup's own buttons can hide it.
    private var mReadingPop: CustomPopupWindow? = null

    override fun getBodyLayoutId() = R.layout.fragment_goods_order

    override fun setCenterTitle(): String = getString(R.string.goods_order)

    override fun initView(rootView: View) {
        // Both arguments come from the activity's intent extras; a missing goods_data fails here.
        mGoods = arguments!!.getParcelable("goods_data")!!
        mIsOrigin = arguments!!.getBoolean("is_origin")
        // The form starts at the minimum quantity. For example, order_min_qty 3 starts the count
        // at 3.
        mNum = minNum()
        tv_goods_name.text = mGoods.title
        tv_goods_price.text = ShopUtils.convertDisplayPrice(mActivity, mGoods.price, mGoods.score, mPresenter.goldName)
        if (!mGoods.photos.isNullOrEmpty()) {
            ImageUtils.loadImageDefault(iv_goods_pic, mGoods.photos[0].image.url)
        }
        if (!mGoods.options.isNullOrEmpty()) {
            mOption = mGoods.options[0]
            tfl_options.visibility = View.VISIBLE
            // Index 0 is preselected, matching the default mOption set just above.
            tfl_options.setAdapter(ChoosePayOptionsAdapter(mActivity, mGoods.options, 0).apply {
                setOnItemChoosedListener(object : ChoosePayOptionsAdapter.OnItemChoosedListener {
                    override fun onItemChoosed(positon: Int, data: String) {
                        mOption = data
                    }
                })
            })
        }
        // changeNum ignores values out of range, so minus at the minimum and plus at the maximum
        // do nothing.
        tv_minus.setOnClickListener { changeNum(mNum - 1) }
        tv_plus.setOnClickListener { changeNum(mNum + 1) }
        ll_address.setOnClickListener { startActivityForResult(Intent(mActivity, GoodsAddressListActivity::class.java), REQUEST_ADDRESS) }
        bt_pay.setOnClickListener {
            // Without buying notes the order goes straight to goPay. With notes, only the right
            // button of the popup continues to payment, and the left one just closes it.
            if (mGoods.buying_read.isNullOrEmpty()) goPay() else showBuyingReadingPop(mGoods.buying_read, object : PayReadingPopWindow.CenterPopWindowItemClickListener {
                override fun onRightClicked() {
                    mReadingPop?.hide()
                    goPay()
                }

                override fun onLeftClicked() {
                    mReadingPop?.hide()
                }
            })
        }
        // Fills the count and total for the starting quantity, since the layout holds no values
        // yet.
        changeNum(mNum)
        // No address is known yet, so this leaves the button disabled until showAddress runs.
        updatePayButtonState()
    }

    override fun initData() {
        mPresenter.getAddress()
    }

    private fun changeNum(num: Int) {
        // A null order_max_qty means no upper limit. For example, with min 2 and max 5,
        // changeNum(1) and changeNum(6) return with nothing changed.
        if (num < minNum() || num > (mGoods.order_max_qty ?: Int.MAX_VALUE)) {
            return
        }
        mNum = num
        tv_num.text = num.toString()
        // Cash and score both scale with quantity. For example, price 10, score 5 and quantity 3
        // show 30 cash and 15 score. At original price with market_price 20, the same quantity
        // shows 60 cash and 0 score.
        tv_total.text = ShopUtils.convertDisplayPriceWithColorForOrder(mActivity, cash() * num, if (mIsOrigin) 0 else mGoods.score * num,
                mPresenter.goldName, R.color.colorShopMoney, R.color.important_for_content)
    }

    /**
     * 起购数，至少一件（未填起购的商品存为 0）
     */
    private fun minNum() = maxOf(mGoods.order_min_qty ?: 1, 1)

    /**
     * 原价购买只付钱，否则付现价加积分
     */
    private fun cash() = if (mIsOrigin) mGoods.market_price else mGoods.price

    // The button is disabled before the request so repeated taps do not send more orders. The
    // presenter re-enables it through updatePayButtonState when the order fails.
    private fun goPay() {
        bt_pay.isEnabled = false
        // A pay type is passed only when there is cash to pay. A null type makes the presenter
        // create a score-only or free order without starting Alipay.
        mPresenter.goPay(if (cash() > 0) "AlipayOrder" else null, mGoods, mNum, mAddress!!, et_remark.text.toString().trim(),
                mOption?.let { Gson().toJson(listOf(it)) }, mIsOrigin)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the address request is handled, and that result is expected to
        // carry the address extra.
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK) {
            showAddress(data!!.getParcelableExtra(GoodsAddressListFragment.BUNDLE_ADDRESS))
        }
    }

    private fun showAddress(address: GoodsAddressBean) {
        mAddress = address
        tv_address_name.text = getString(R.string.goods_address_name_phone_format, address.name, address.phone)
        tv_address.text = address.province + address.city + address.county + address.detail
        updatePayButtonState()
    }

    override fun getCurrentActivity(): Activity = mActivity

    override fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>) {
        // Runs when the presenter's address list arrives. An address the user has already picked
        // is not replaced by the first entry.
        if (mAddress == null && goodsAddressBeans.isNotEmpty()) {
            showAddress(goodsAddressBeans[0])
        }
    }

    override fun showPayResultPop(payTag: Int, errorTipStr: String?) {
        // payTag 0 means success and any other value means failure. A failure without a message
        // falls back to the pay_fail text.
        mPaid = payTag == 0
        showAuditTipPopupWindow(if (mPaid) getString(R.string.pay_success) else errorTipStr ?: getString(R.string.pay_fail))
        updatePayButtonState()
    }

    override fun updatePayButtonState() {
        bt_pay.isEnabled = mAddress != null && !mPaid
    }

    override fun checkIsBuyOrigin() = mIsOrigin

    override fun showGoodsBuyLimitPop(tipStr: String) {
        showAuditTipPopupWindow(tipStr)
    }

    override fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener) {
        // The popup is stored in mReadingPop so the listener passed in can hide it later.
        mReadingPop = PayReadingPopWindow.builder().desStr(des).buildCenterPopWindowItemClickListener(l).with(mActivity).build()
        mReadingPop!!.show()
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the address pick.
         */
        private const val REQUEST_ADDRESS = 1
    }
}
