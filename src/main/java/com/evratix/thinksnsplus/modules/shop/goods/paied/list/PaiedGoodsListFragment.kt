/*
 * Reuses the order list for bought orders and adds a comment button to each row. Tapping it opens
 * the dynamic composer preset with the order's commodity and remembers that order. When a sent
 * dynamic comes back as an event, the remembered order gets that dynamic's id if the commodity
 * matches, and the list reloads.
 */
package com.evratix.thinksnsplus.modules.shop.goods.paied.list

import android.os.Bundle
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListAdapter
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment
import org.simple.eventbus.Subscriber

/**
 * 我兑换（购买）的商品订单，可看物流、去评价
 */
class PaiedGoodsListFragment : GoodsOrderMsgListFragment(), GoodsOrderMsgListAdapter.OnCommentBtClickLisener {

    private var mCommentingOrder: GoodsOrderBean? = null

    override fun getOrderType() = "bought"

    override fun createAdapter() = super.createAdapter().apply {
        setIsNeedShowComment(true)
        setOnCommentBtClickLisener(this@PaiedGoodsListFragment)
    }

    /**
     * 评价即对该商品发一条动态，同商品详情的评论
     */
    override fun onCommentBtClick(position: Int) {
        val dynamicBean = SendDynamicDataBean()
        dynamicBean.dynamicBelong = 0
        dynamicBean.dynamicType = 1
        dynamicBean.goodsBean = mListDatas[position].commodity
        // Set as soon as the composer opens, even if the user then abandons it.
        mCommentingOrder = mListDatas[position]
        SendDynamicActivity.startToSendDynamicActivity(mActivity, dynamicBean)
    }

    override fun onCommentBtLongClick(position: Int) {
    }

    /**
     * 评价发出后重新取订单，已评价的不再可评
     */
    @Subscriber(tag = "event_send_dynamic_to_list")
    fun onCommentSent(dynamic: DynamicDetailBean) {
        // 行上的评价按钮仍持有这笔订单，记下评价后再点不再评
        mCommentingOrder?.takeIf { it.commodity?.id == dynamic.repostable_id }?.comment_id = dynamic.id ?: 0
        // Cleared even on a mismatch, so a later unrelated post never marks this order.
        mCommentingOrder = null
        onRefresh(mRefreshlayout)
    }

    companion object {
        @JvmStatic
        fun initFragment(bundle: Bundle?) = PaiedGoodsListFragment().apply { arguments = bundle }
    }
}
