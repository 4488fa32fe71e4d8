/*
 * Shows selectable goods categories using item_goods_categories, binding rows the same way as
 * CategoriesAdapter. From isChoosed, bindItem picks both a background and a text color: themeColor
 * for a chosen category and colorW3 otherwise.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class ChooseCategoriesAdapter(context: Context, datas: MutableList<GoodsCategoriesBean>) : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_categories, datas) {


    override fun convert(holder: ViewHolder, o: GoodsCategoriesBean, position: Int) {
        bindItem(holder, o, position)
    }

    /**
     * 绑定 item 中的具体分类数据
     */
    private fun bindItem(holder: ViewHolder, categoriesBean: GoodsCategoriesBean, position: Int) {

        // The cast works only while the root view of item_goods_categories is a TextView; any
        // other root makes binding throw ClassCastException.
        val view = holder.itemView as TextView
        view.text = categoriesBean.name

        // Background and color are set in both branches so a recycled row never keeps the look of
        // the category it showed before.
        if (categoriesBean.isChoosed) {
            view.setBackgroundResource(R.drawable.shape_goods_categories_choosed)
            view.setTextColor(ContextCompat.getColor(view.context, com.evratix.thinksnsplus.R.color.themeColor))
        } else {
            view.setBackgroundResource(R.drawable.shape_goods_categories_unchoose)
            view.setTextColor(ContextCompat.getColor(view.context, com.evratix.thinksnsplus.R.color.colorW3))
        }
    }

}
