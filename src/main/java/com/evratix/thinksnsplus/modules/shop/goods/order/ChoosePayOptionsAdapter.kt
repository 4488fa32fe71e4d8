/*
 * Feeds a flow layout one text tag per payment option and keeps a single selected index. The
 * selected tag gets bold text and a darker colour, and the others get normal text. A click on
 * another tag moves the index, redraws the tags and then tells the optional listener.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.concurrent.TimeUnit

class ChoosePayOptionsAdapter(context: Context, datas: List<String>, choosedPosition: Int) : TagAdapter<String>(datas) {
    private var onItemChoosedListener: OnItemChoosedListener? = null
    private var inflater: LayoutInflater? = null
    /**
     * Starts from the constructor value with no range check; an index outside the list leaves no
     * tag styled as selected.
     */
    private var choosedPosition = 0// 当前选择的下标

    init {
        inflater = LayoutInflater.from(context)
        this.choosedPosition = choosedPosition
    }

    fun setOnItemChoosedListener(l: OnItemChoosedListener) {
        this.onItemChoosedListener = l
    }

    /**
     * 创建 item view
     *
     * @param parent   the root view that will add view
     * @param position the position of add view
     * @param data     the data of add view
     * @return item view
     */
    override fun getView(parent: FlowLayout, position: Int, data: String): View {
        val tv = inflater!!.inflate(R.layout.item_pay_choose_options, parent as ViewGroup, false) as TextView
        tv.text = data

        if (choosedPosition == position) {// 可以知道当前选择的是哪一个
            // Both branches use the same background, so only text colour and weight mark the
            // selection.
            tv.setBackgroundResource(R.drawable.shape_goods_categories_unchoose)
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.important_for_content))
            tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tv.setBackgroundResource(R.drawable.shape_goods_categories_unchoose)
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.colorW3))
            tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // throttleFirst passes the first click and drops further clicks for one second, so quick
        // double taps act once.
        RxView.clicks(tv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // A click on the tag that is already selected does nothing, so the listener
                    // only hears real changes.
                    if (position != choosedPosition) {
                        choosedPosition = position
                        // Redraws the tags so the new and old selection are restyled before the
                        // listener runs.
                        notifyDataChanged()

                        onItemChoosedListener?.onItemChoosed(position, data)
                    }
                }
        return tv
    }

    /**
     * item 被点击回调
     */
    interface OnItemChoosedListener {
        /**
         * item 当前被点击
         *
         * @param positon 当前被点击的下标
         * @param data    当前被点击的选项
         */
        fun onItemChoosed(positon: Int, data: String)
    }
}
