/*
 * Binds each knowledge entry to a two-column grid card, showing title, subtitle, join count, a
 * price or free label and a cover image. Each card's width is worked out once from the screen
 * width when the adapter is built. That width is reused on every bind to size the container and
 * the cover. The entry's status chooses between the published view (price row and join count) and
 * the unpublished label.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class KownledgeListAdapter(context: Context, datas: List<KownledgeBean>): CommonAdapter<KownledgeBean>(context,R.layout.item_kownledge_list,datas) {
    private var mItemWith: Int
    init {
        // Two columns with three gaps: if the screen were 1080px wide and spacing_mid were 30px,
        // each item would be (1080 - 90) / 2 = 495px wide.
        mItemWith = (DeviceUtils.getScreenWidth(context) - context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3) / 2

    }
    override fun convert(holder: ViewHolder, data: KownledgeBean, position: Int) {
        holder.getTextView(R.id.tv_kown_title).text=data.title
        holder.getTextView(R.id.tv_kown_sub_title).text=data.subtitle
        holder.getTextView(R.id.tv_kown_join).text=String.format(context.getString(R.string.kown_joined_number),data.orders_count)
        holder.setVisible(R.id.rl_gold,if(data.status==0) View.GONE else View.VISIBLE)
        holder.setVisible(R.id.txt_not_pub,if(data.status==0) View.VISIBLE else View.GONE)
        holder.setVisible(R.id.tv_kown_join,(data.status!=0).yes{View.VISIBLE}?:View.GONE)
        // A positive score shows the amount and the gold name; otherwise the amount is made
        // INVISIBLE, so it keeps its space, and the name view shows the free label instead.
        if(data.score>0){
            holder.setVisible(R.id.tv_kown_gold,View.VISIBLE)
            holder.setVisible(R.id.tv_kown_gold_name,View.VISIBLE)
            holder.setText(R.id.tv_kown_gold,data.score.toString())
            holder.setText(R.id.tv_kown_gold_name,CurrencyRepository.getGoldName(mContext!!.applicationContext))
        }else{
            holder.setVisible(R.id.tv_kown_gold, View.INVISIBLE)
            holder.setVisible(R.id.tv_kown_gold_name,View.VISIBLE)
            holder.setText(R.id.tv_kown_gold_name,mContext.resources.getString(R.string.free))
        }

        // TextUtils.isEmpty is true for both null and empty, so a missing cover url reaches the
        // loader as an empty string.
        var url=if(TextUtils.isEmpty(data.cover.url)) "" else data.cover.url
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_kown_pic),url)
        //图片高度为条目宽度的一半
        holder.getImageViwe(R.id.iv_kown_pic).layoutParams.height=mItemWith/2
        // Set on every bind because holders are recycled; with the 495px example the cover is
        // 247px high.
        holder.getView<View>(R.id.fl_kown_coantner).layoutParams.width=mItemWith
    }
}
