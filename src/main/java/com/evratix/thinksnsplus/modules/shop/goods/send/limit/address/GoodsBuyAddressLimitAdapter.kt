/*
 * Shows a list of strings in rows of item_goods_address_limit, one string per row, all in one text
 * colour.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.evratix.thinksnsplus.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class GoodsBuyAddressLimitAdapter(context: Context, datas: java.util.ArrayList<String>, val textColor: Int = R.color.important_for_content) : CommonAdapter<String>(context, R.layout.item_goods_address_limit, datas) {
    protected override fun convert(holder: ViewHolder, data: String, position: Int) {
        // The cast needs the item layout's root view to be a TextView, or every bind fails.
        val province = holder.itemView as TextView
        province.setText(data)
        // textColor is a colour resource id, looked up on each bind; it defaults to
        // important_for_content.
        province.setTextColor(ContextCompat.getColor(province.getContext(), textColor))
    }
}
