package com.evratix.thinksnsplus.modules.shop.goods.paied.list

import android.os.Bundle
import android.support.v4.app.Fragment

/**
 * 我兑换（购买）的商品订单
 */
class PaiedGoodsListFragment : Fragment() {

    companion object {
        @JvmStatic
        fun initFragment(bundle: Bundle?) = PaiedGoodsListFragment().apply { arguments = bundle }
    }
}
