/*
 * Hosts SendGoodsFragment both for publishing new goods and for editing existing ones. The
 * fragment is built from the launching intent's extras, and its presenter is injected through a
 * Dagger module that receives the fragment as the view. The two companion launchers differ in
 * whether a GoodsBean is stored under BUNDLE_EDIT_GOODS_BEAN_DATA and whether a result is expected
 * back. Back presses and activity results are routed to the fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

class SendGoodsActivity : TSActivity<SendGoodsPresenter, SendGoodsFragment>() {

    protected override fun getFragment(): SendGoodsFragment {
        // startToSendGoodsActivity adds no extras, so extras is null here; an edit launch passes
        // the bundle holding the GoodsBean.
        return SendGoodsFragment.initFragment(intent.extras)
    }

    override fun componentInject() {
        SendGoodsPresenterComponentImpl
                .builder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(SendGoodsModule(mContanierFragment))
                .build()
                .inject(this)
    }

    companion object {

        const val BUNDLE_EDIT_GOODS_BEAN_DATA = "bundle_edit_goods_bean_data"

        /**
         * 发布商品
         */
        fun startToSendGoodsActivity(context: Context) {
            val intent: Intent = Intent(context, SendGoodsActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 编辑商品
         */
        fun startToEditGoodsActivity(activity: Activity, goodsBean: GoodsBean, resultCode: Int) {
            val intent: Intent = Intent(activity, SendGoodsActivity::class.java)
            val bundle: Bundle = Bundle()
            bundle.putParcelable(BUNDLE_EDIT_GOODS_BEAN_DATA, goodsBean)
            intent.putExtras(bundle)
            // The argument named resultCode is passed here as the request code, so it comes back
            // as requestCode in the caller's onActivityResult.
            activity.startActivityForResult(intent, resultCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the fragment, which started the requests, receives them; the
        // detail page answers RESULT_FIRST_USER once the goods are published.
        if (resultCode == Activity.RESULT_FIRST_USER) finish() else mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super is not called, so the default finish does not happen here; whether the screen
        // closes is left to the fragment.
        mContanierFragment.onBackPressed()
    }
}
