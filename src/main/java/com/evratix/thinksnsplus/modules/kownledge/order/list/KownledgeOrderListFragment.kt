/*
 * Lists the knowledge the current user bought. It reuses the list machinery of
 * KownOrderMsgListFragment but asks for the "user" order type. Each order is drawn as a cover, a
 * title and the last chapter read.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.list

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 买到的知识，及读到的章节
 */
class KownledgeOrderListFragment : KownOrderMsgListFragment() {

    /**
     * The presenter passes this to getOrders; per the contract, "user" limits the list to the
     * user's own purchases.
     */
    override fun getOrderType() = "user"

    override fun createAdapter() = object : CommonAdapter<KownledgeOrderBean>(context, R.layout.item_kownledge_order, mListDatas) {
        override fun convert(holder: ViewHolder, order: KownledgeOrderBean, position: Int) {
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_kown_pic), order.knowledge.cover?.url)
            holder.setText(R.id.tv_kown_title, order.knowledge.title)
            // Orders without a last read chapter show the not-read text instead.
            holder.setText(R.id.tv_kown_read, order.last_read_chapter?.title ?: getString(R.string.kown_not_read))
            // Only the title opens the knowledge detail page, not the whole row.
            holder.setOnClickListener(R.id.tv_kown_title) { KownledgeDetailActivity.start(mActivity, order.knowledge) }
        }
    }

    companion object {
        /**
         * The bundle, even when null, becomes the fragment's arguments unchanged.
         */
        fun initFragment(bundle: Bundle?) = KownledgeOrderListFragment().apply { arguments = bundle }
    }
}
