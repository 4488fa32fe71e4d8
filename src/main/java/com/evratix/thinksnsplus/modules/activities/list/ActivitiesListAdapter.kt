/*
 * Binds one row of the activities list: cover image, category, title, date, location, price and a
 * join button. The button's text, colour and icon follow isWantJoin. An activity whose user_id
 * equals the current user's id instead keeps the want-join text with the joined styling and
 * ignores clicks. Otherwise a click opens a chat with the activity's user, and when the user has
 * not joined, the activity itself is also passed.
 */
package com.evratix.thinksnsplus.modules.activities.list

import android.support.v4.content.ContextCompat
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class ActivitiesListAdapter : IItemViewDelegate<ActivitiesBean> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_activities_list
    }

    /**
     * This single delegate handles every item.
     */
    override fun isForViewType(item: ActivitiesBean?, position: Int): Boolean {
        return true
    }

    override fun convert(holder: ViewHolder, data: ActivitiesBean, lastT: ActivitiesBean?, position: Int, itemCounts: Int, payloads: MutableList<Any>) {
        try {
            // A non-empty payload leaves the row unchanged rather than doing a full rebind. A
            // NullPointerException thrown during binding is printed and swallowed.
            if (payloads.isEmpty()) {
                convert(holder, data, lastT, position, itemCounts)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /*
    活动列表正常显示
     */
    override fun convert(holder: ViewHolder, data: ActivitiesBean, lastT: ActivitiesBean?, position: Int, itemCounts: Int) {
        ImageUtils.loadImageDefault(holder.getImageViwe(com.evratix.thinksnsplus.R.id.iv_activities_cover), data.avatar?.url)
        holder.setText(R.id.tv_activit_category, data.category?.name)
        holder.setText(R.id.tv_activit_title, data.title)
        // Removes every literal "00:00:00" and trims, so a date with a midnight time shows only
        // its date part.
        val time: String = data.date.replace("00:00:00","",false).trim()
        holder.setText(R.id.tv_activit_time, time)
        // Area and address are joined with one space; if only the address is set, the text starts
        // with that space.
        var location = ""
        if (!data.area.isNullOrEmpty()) {
            location+= data.area
        }
        if (!data.address.isNullOrEmpty()) {
            location = "$location ${data.address}"
        }
        holder.setText(R.id.tv_activit_address, location)

        // A positive expense is formatted by ShopUtils and followed by the yuan and qi strings;
        // zero or less shows the free string.
        if (data.expense > 0) {
            holder.setText(R.id.tv_activit_cost, ShopUtils.convertPriceToStr(holder.convertView.context, data.expense)
                    + holder.convertView.resources.getString(R.string.yuan) + holder.convertView.resources.getString(R.string.qi))
        } else {
            holder.setText(R.id.tv_activit_cost, R.string.free)
        }
        //判断自己是否报名
        if (data.isWantJoin) {
            holder.setText(R.id.tv_activities_join, R.string.has_joined)
            holder.setTextColor(R.id.tv_activities_join, ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
            holder.getTextView(R.id.tv_activities_join).setCompoundDrawables(null,
                    UIUtils.getCompoundDrawables(holder.convertView.context,R.mipmap.ico_activity_joined),null,null)
        }else{
            holder.setText(R.id.tv_activities_join, R.string.want_join)
            holder.setTextColor(R.id.tv_activities_join, ContextCompat.getColor(holder.convertView.context, R.color.activities_join_color))
            holder.getTextView(R.id.tv_activities_join).setCompoundDrawables(null,
                    UIUtils.getCompoundDrawables(holder.convertView.context,R.mipmap.ico_activity_join),null,null)
        }
        // Applied after the join-state styling so it overrides it: the user's own activity shows
        // the want_join text in colorW3 with the joined icon.
        val isMine = data.user_id == AppApplication.getMyUserId()
        // 自己不能加入自己的活动
        if (isMine) {
            holder.setText(R.id.tv_activities_join, R.string.want_join)
            holder.setTextColor(R.id.tv_activities_join, ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
            holder.getTextView(R.id.tv_activities_join).setCompoundDrawables(null,
                    UIUtils.getCompoundDrawables(holder.convertView.context,R.mipmap.ico_activity_joined),null,null)
        }
        // throttleFirst lets through only the first click in each one-second window, so quick
        // repeated taps open one chat.
        RxView.clicks(holder.getTextView(R.id.tv_activities_join))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // 自己不能加入自己的活动
                    if (isMine) {
                        return@subscribe
                    }
                    // Joined users get a plain chat with the activity's user; others go through
                    // startActivityChat, which also receives the activity bean.
                    if (data.isWantJoin) {
                        ChatActivity.startChat(holder.convertView.context, data.user_id.toString(), 1)
                    } else {
                        ChatActivity.startActivityChat(holder.convertView.context, data.user_id.toString(), 1, data)
                    }
                }
    }
}
