/*
 * Hosts GoodsBuyLimitFragment under a SendGoodsPresenter-typed screen. startForResult packs the
 * caller's SendGoodsDataBean and an int into the intent extras, and getFragment passes those same
 * extras to the fragment, which edits the bean and returns it as the activity result.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter

class GoodsBuyLimitActivity : TSActivity<SendGoodsPresenter, GoodsBuyLimitFragment>() {
    companion object {
        const val BUNDLE_LIMIT_TYPE = "bundle_limit_type"
        const val BUNDLE_SEND_GOODS_BEAN_DATA = "bundle_goods_bean_data"
        const val REQUEST_CODE_GOODS_LIMIT_DAYS: Int = 1010
        /**
         * The int is stored under BUNDLE_LIMIT_TYPE and also used as the request code, so the
         * caller's onActivityResult sees that value, e.g. REQUEST_CODE_GOODS_LIMIT_DAYS (1010).
         */
        fun startForResult(activity: Activity, resultCode: Int, data: SendGoodsDataBean) {
            val intent = Intent()
            intent.setClass(activity, GoodsBuyLimitActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(BUNDLE_LIMIT_TYPE, resultCode)
            bundle.putParcelable(BUNDLE_SEND_GOODS_BEAN_DATA, data)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, resultCode)
        }
    }

    override fun componentInject() {
    }

    override fun getFragment(): GoodsBuyLimitFragment {
        // Passes the launch extras through unchanged; null extras make the fragment throw in
        // onCreate.
        return GoodsBuyLimitFragment.initFragment(intent.extras)
    }
}
