/*
 * Hosts the goods order screen. The fragment gets this activity's intent extras as its arguments.
 * componentInject builds the Dagger component that creates the presenter for that fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * 商品下单，商品与是否原价购买见 intent 的 goods_data、is_origin
 */
class GoodsOrderActivity : TSActivity<GoodsOrderPresenter, GoodsOrderFragment>() {

    override fun getFragment() = GoodsOrderFragment().apply { arguments = intent.extras }

    override fun componentInject() {
        DaggerGoodsOrderComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .goodsOrderPresenterModule(GoodsOrderPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }
}
