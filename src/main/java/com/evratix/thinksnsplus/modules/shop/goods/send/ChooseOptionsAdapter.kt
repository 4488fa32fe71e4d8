/*
 * Builds the tags of a FlowLayout from a list of strings, where the last entry is drawn as an add
 * button and every other entry as a removable option. TagAdapter asks getView for each position,
 * which inflates a fresh item_goods_options view through createItemView. Tapping an option's
 * cancel icon reports its position to the listener set with setOncancelClickListener.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.concurrent.TimeUnit

class ChooseOptionsAdapter(context: Context, datas: MutableList<String>) : TagAdapter<String>(datas) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private val context: Context = context

    private var onCancelClickListener: OnCancelClickListener? = null

    override fun getView(parent: FlowLayout, position: Int, o: String?): View {

        // The tag text must be non-null; a null entry in the list makes this call throw.
        return createItemView(parent, position, o!!)

    }
    /**
     * 设置监听
     */
    fun setOncancelClickListener(l: ChooseOptionsAdapter.OnCancelClickListener) {
        onCancelClickListener = l
    }

    /**
     * 创建item，根据情况更改 item 样式
     */
    fun createItemView(parent: FlowLayout, position: Int, data: String): View {

        val options = inflater.inflate(com.evratix.thinksnsplus.R.layout.item_goods_options, parent, false)
        val tv = options.findViewById<TextView>(com.evratix.thinksnsplus.R.id.tv_name)
        val ivCancel = options.findViewById<ImageView>(com.evratix.thinksnsplus.R.id.iv_cancle)
        // count is the list size, so with three strings positions 0 and 1 get a visible cancel
        // icon, while position 2 is drawn grey with the add icon and no cancel.
        if (count - 1 == position) {
            tv.setTextColor(ContextCompat.getColor(context, com.evratix.thinksnsplus.R.color.colorW3))
            tv.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.ico_goods_add), null, null, null)
            ivCancel.visibility = View.INVISIBLE
        } else {
            tv.setTextColor(ContextCompat.getColor(context, com.evratix.thinksnsplus.R.color.important_for_content))
            tv.setCompoundDrawables(null, null, null, null)
            ivCancel.visibility = View.VISIBLE
            // throttleFirst lets one click through per second, so a double tap reports the
            // position once. The listener is read when the click arrives, so it may be set after
            // the views exist.
            RxView.clicks(ivCancel)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        if (null != onCancelClickListener) onCancelClickListener!!.onCancelClick(position)
                    }
        }
        tv.text = data
        return options
    }

    interface OnCancelClickListener {
        fun onCancelClick(position: Int)
    }
}
