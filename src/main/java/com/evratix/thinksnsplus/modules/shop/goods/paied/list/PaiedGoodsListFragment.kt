package com.evratix.thinksnsplus.modules.shop.goods.paied.list

import android.os.Bundle
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment

/**
 * 我兑换（购买）的商品订单，可看物流、去评价
 */
class PaiedGoodsListFragment : GoodsOrderMsgListFragment() {

    override fun getOrderType() = "bought"

    override fun createAdapter() = super.createAdapter().apply { setIsNeedShowComment(true) }

    companion object {
        @JvmStatic
        fun initFragment(bundle: Bundle?) = PaiedGoodsListFragment().apply { arguments = bundle }
    }
}
