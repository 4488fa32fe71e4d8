package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * 商品详情
 */
class GoodsDetailActivity : TSActivity<IBasePresenter, Fragment>() {

    override fun getFragment() = Fragment()

    override fun componentInject() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context, goodsBean: GoodsBean) {
            context.startActivity(Intent(context, GoodsDetailActivity::class.java).putExtra("bundle_data_goods", goodsBean as Parcelable))
        }
    }
}
