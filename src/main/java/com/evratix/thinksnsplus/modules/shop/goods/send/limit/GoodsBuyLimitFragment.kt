/*
 * Edits the purchase-limit fields of a SendGoodsDataBean. The bean arrives in the fragment
 * arguments, initView fills the three inputs with any positive stored values, and the right title
 * button validates the inputs, writes them into the bean and returns it to the activity with
 * RESULT_OK. onCreate must run before initView or setRightClick, since both read the lateinit
 * bean.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter
import kotlinx.android.synthetic.main.fragment_goods_buy_limit.*

class GoodsBuyLimitFragment : TSFragment<SendGoodsPresenter>() {

    private lateinit var mSendGoodsBean: SendGoodsDataBean


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda yields Unit, so the elvis branch throws only when arguments is null.
        arguments?.let {
            mSendGoodsBean = it.getParcelable(GoodsBuyLimitActivity.BUNDLE_SEND_GOODS_BEAN_DATA)
        } ?: throw IllegalArgumentException("params not right!!!")
    }

    override fun setCenterTitle(): String = getString(R.string.set_googs_buy_limit_button_tip)

    override fun setRightTitle(): String {
        return getString(R.string.determine)
    }

    override fun setRightClick() {
        // Blank or non-numeric text parses to 0, e.g. "" or "abc" gives 0; anything above 65535 is
        // rejected with a warning.
        val limitDays = tv_goods_limit_days.text.toString().toIntOrNull() ?: 0
        val limitQty = tv_goods_limit_total_nums.text.toString().toIntOrNull() ?: 0
        if (limitDays > 65535 || limitQty > 65535) {
            showSnackWarningMessage(getString(R.string.goods_max_limit_max_num_tip))
        } else {
            mSendGoodsBean.buy_limit_days = limitDays
            mSendGoodsBean.buy_limit_qty = limitQty
            val orderMinQty = tv_goods_limit_once_min_num.text.toString().toIntOrNull() ?: 0
            if (orderMinQty > 65535) {
                showSnackWarningMessage(getString(R.string.goods_max_limit_max_num_tip))
            } else {
                mSendGoodsBean.order_min_qty = orderMinQty
                // 限购天数大于0时，限购总数必须填写
                if (limitDays > 0) {
                    // Re-reads the raw text because the parse above already turned a blank total
                    // into 0; e.g. days 7 with an empty total stops here without a result.
                    val goodsLimitTotalNum = tv_goods_limit_total_nums.text.toString()
                    if (goodsLimitTotalNum.trim().isEmpty()) {
                        showSnackWarningMessage(
                                getString(R.string.intput_goods_max_limit_max_num_tip)
                        )
                        return
                    }
                }
                // Reuses the launch intent, which already holds the bean under this key, so
                // putExtras replaces that entry with the edited bean.
                val intent = mActivity.intent
                val bundle = Bundle()
                bundle.putParcelable(GoodsBuyLimitActivity.BUNDLE_SEND_GOODS_BEAN_DATA, mSendGoodsBean)
                intent.putExtras(bundle)
                mActivity.setResult(Activity.RESULT_OK, intent)
                mActivity.finish()
            }
        }
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_goods_buy_limit

    override fun initView(rootView: View?) {
        super.initView(rootView)
        val goodsLimitDays = mSendGoodsBean.buy_limit_days
        // Only positive values are shown; null or 0 leaves the field empty, which setRightClick
        // reads back as 0.
        if (null != goodsLimitDays && goodsLimitDays.toInt() > 0) {
            tv_goods_limit_days.setText(goodsLimitDays.toString())
        }
        val goodsLimitQty = mSendGoodsBean.buy_limit_qty
        if (null != goodsLimitQty && goodsLimitQty.toInt() > 0) {
            tv_goods_limit_total_nums.setText(goodsLimitQty.toString())
        }
        val orderMinQty = mSendGoodsBean.order_min_qty
        if (null != orderMinQty && orderMinQty.toInt() > 0) {
            tv_goods_limit_once_min_num.setText(orderMinQty.toString())
        }

    }

    companion object {
        /**
         * The bundle becomes the arguments as is; a null bundle makes onCreate throw.
         */
        fun initFragment(bundle: Bundle?): GoodsBuyLimitFragment {
            val fragment = GoodsBuyLimitFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
