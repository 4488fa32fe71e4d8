/*
 * Hosts the goods detail fragment, created from the whole intent extras bundle, and injects this
 * activity's presenter through the generated component with the fragment as the view. `start`
 * places the `GoodsBean` in the extras under "bundle_data_goods".
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * 商品详情
 */
class GoodsDetailActivity : TSActivity<GoodsDetailContanerPresenter, GoodsDetailContainerFragment>() {

    override fun getFragment() = GoodsDetailContainerFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerGoodsDetailConaterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .goodsDetailContaerPresenterModule(GoodsDetailContaerPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, goodsBean: GoodsBean) {
            // The cast selects the Parcelable overload of `putExtra`.
            context.startActivity(Intent(context, GoodsDetailActivity::class.java).putExtra("bundle_data_goods", goodsBean as Parcelable))
        }
    }
}
