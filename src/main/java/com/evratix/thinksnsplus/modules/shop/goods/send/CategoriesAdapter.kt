/*
 * Shows goods categories in a RecyclerView as one text item per category. CommonAdapter calls
 * convert for each bound row, and bindItem writes the name and picks a filled theme circle or a
 * plain circle from the bean's isChoosed flag.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import android.widget.TextView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class CategoriesAdapter(context: Context, datas: MutableList<GoodsCategoriesBean>) : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_categories_horize, datas) {

    override fun convert(holder: ViewHolder, o: GoodsCategoriesBean, position: Int) {
        bindItem(holder, o, position)
    }

    /**
     * 绑定 item 中的具体分类数据
     */
    private fun bindItem(holder: ViewHolder, categoriesBean: GoodsCategoriesBean, position: Int) {

        val view = holder.itemView as TextView
        view.text = categoriesBean.name

        // Both branches set the background because rows are recycled, so a view that last showed a
        // chosen category would otherwise keep its highlight.
        if (categoriesBean.isChoosed) {
            view.setBackgroundResource(R.drawable.shape_bg_circle_theme)
        } else {
            view.setBackgroundResource(R.drawable.shape_goods_categories_unchoose_circle)
        }
    }

}
