/*
 * Hosts the fragment for the goods address limit screen and hands the launching intent's extras,
 * unchanged, to the fragment factory. Callers go through startForResult, which puts the
 * SendGoodsDataBean in those extras under BUNDLE_SEND_GOODS_BEAN_DATA.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter

class GoodsBuyAddressLimitActivity : TSActivity<SendGoodsPresenter, GoodsBuyAddressLimitFragment>() {
    override fun componentInject() {
    }

    override fun getFragment(): GoodsBuyAddressLimitFragment {
        return createFragment()
    }

    protected fun createFragment(): GoodsBuyAddressLimitFragment {
        val intent: Intent = getIntent()
        return GoodsBuyAddressLimitFragment.FragmentFactory.newInstance(intent.extras)
    }

    companion object {
        const val BUNDLE_SEND_GOODS_BEAN_DATA = "bundle_goods_bean_data"

        /**
         * The resultCode argument is passed as the request code, so it comes back to the caller's
         * onActivityResult as requestCode, not as the result code.
         */
        fun startForResult(activity: Activity, resultCode: Int, data: SendGoodsDataBean) {
            val intent = Intent(activity, GoodsBuyAddressLimitActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_SEND_GOODS_BEAN_DATA, data)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, resultCode)
        }
    }
}
