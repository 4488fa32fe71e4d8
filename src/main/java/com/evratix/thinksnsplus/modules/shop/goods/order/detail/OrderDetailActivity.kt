/*
 * Opens the detail screen for one order: start packs the order into the intent extras, getFragment
 * hands those same extras to the fragment, and componentInject builds the Dagger component with
 * that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

class OrderDetailActivity : TSActivity<OrderDetailPresenter, OrderDetailFragment>() {

    companion object {
        fun start(context: Context, goodsOrderBean: GoodsOrderBean) {
            val orderDetailActivity = Intent(context, OrderDetailActivity::class.java)
            var bundle = Bundle()
            // The fragment gets this bundle unchanged through getFragment, so whatever reads it
            // there must use this same key.
            bundle.putParcelable("bundle_data_order", goodsOrderBean)
            orderDetailActivity.putExtras(bundle)
            context.startActivity(orderDetailActivity)
        }
    }

    override fun getFragment(): OrderDetailFragment {
        return OrderDetailFragment.createFragment(intent.extras);
    }

    override fun componentInject() {
        // The cast throws ClassCastException unless the container fragment implements
        // OrderDetailContract.View.
        val orderDetailPresenterModule = OrderDetailPresenterModule(mContanierFragment as OrderDetailContract.View)
        DaggerOrderDetailPresenterComponent.builder().appComponent(AppApplication.getAppComponent()).orderDetailPresenterModule(orderDetailPresenterModule).build().inject(this)
    }
}
