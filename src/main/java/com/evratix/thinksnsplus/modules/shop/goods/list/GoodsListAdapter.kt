/*
 * Binds GoodsBean items into item_goods_list rows through the CommonAdapter base, where convert
 * hands every row to bindGoods. bindGoods shows or hides the purchase-condition block and labels
 * its button after the first non-null condition type. It wires a throttled button click to the
 * registered listener, trims the title to the space available, and fills in price, gold and market
 * price before loading the first photo. itemWidth is computed once in the constructor and is
 * shared by title trimming and image resizing. Clicks reach outside code only after
 * setOnDoConditionButtonClickLisenler has been called.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TextViewUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class GoodsListAdapter(context: Context, datas: List<GoodsBean>) : CommonAdapter<GoodsBean>(context, R.layout.item_goods_list, datas) {

    companion object {
        const val LINE_SPACE_MULTIPLIER = 0.6  // 最后一行可显示的比例

    }

    /**
     * Screen width minus three mid spacings, split over two columns with integer division. For
     * example, a 1080 px screen with 30 px spacing gives (1080 - 90) / 2 = 495 px.
     */
    private var itemWidth = (DeviceUtils.getScreenWidth(context) - context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3) / 2
    /**
     * Stays null until the setter is called, so until then condition clicks are dropped.
     */
    private var doConditionClickListener: OnDoConditionButtonClickLisenler? = null

    fun setOnDoConditionButtonClickLisenler(l: OnDoConditionButtonClickLisenler) {
        doConditionClickListener = l
    }

    override fun convert(holder: ViewHolder, data: GoodsBean, position: Int) {
        bindGoods(holder, data, position)
    }

    private fun bindGoods(holder: ViewHolder, data: GoodsBean, position: Int) {
        // When the check fails, the condition block is hidden and tv_done_condition appears only
        // if the bean has buy_conditions at all.
        if (!ShopUtils.checkGoodsConditionShow(data)) {
            // 没有购买条件

            holder.setVisible(R.id.rl_condition, View.GONE)
            holder.setVisible(R.id.tv_done_condition, if (data.buy_conditions != null) View.VISIBLE else View.GONE)

        } else {
            // 有购买条件
            val tip = ShopUtils.getBuyGoodsConditionTip(holder.convertView.context, data)
            holder.setVisible(R.id.rl_condition, View.VISIBLE)
            holder.setText(R.id.tv_condition, tip)
            holder.setText(
                    R.id.tv_condition_done, ShopUtils.getBuyGoodsConditionHadDoneTip(holder.convertView.context, data)
            )
            holder.setVisible(R.id.tv_done_condition, View.GONE)

            // Takes the first non-null field in this order. share_commodities and share_topics
            // share one label, and topic_feeds and topics share another.
            if (data.buy_conditions != null) {
                if (data.buy_conditions.checkin != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_checkIn)
                } else if (data.buy_conditions.comments != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_dynamic_comment)
                } else if (data.buy_conditions.invite_users != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_invite_user)
                } else if (data.buy_conditions.share_commodities != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_share_goods)
                } else if (data.buy_conditions.share_topics != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_share_goods)
                } else if (data.buy_conditions.topic_feeds != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_create)
                } else if (data.buy_conditions.topics != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_create)
                }
            }
        }

        // throttleFirst lets only the first tap in each one-second window through, and errors are
        // printed instead of being passed on.
        RxView.clicks(holder.getView(R.id.tv_do_condition)).throttleFirst(1, TimeUnit.SECONDS).subscribe({
            // The click is forwarded with the row's goods image only when buy_conditions exists
            // and a listener is set.
            if (data.buy_conditions != null) {
                doConditionClickListener?.let {
                    it.onDoConditionClicked(holder.getImageViwe(R.id.iv_goods_pic), data)
                }
            }
        }, { it.printStackTrace() })

        val name = holder.getTextView(R.id.tv_goods_name)
        // Measures the title against the inner width, which is itemWidth minus two normal
        // spacings. The next line treats the result as characters per line.
        val ellipsizeStr = TextViewUtils.getLineMaxNumber(data.title, name.paint, itemWidth - context.resources.getDimensionPixelOffset(R.dimen.spacing_normal) * 2)
        // Allows the full lines plus 0.6 of the last one. With maxLines 2 and 10 characters per
        // line, (2 - 1 + 0.6) * 10 = 16, so a 20-character title becomes 16 characters plus an
        // ellipsis.
        val str = ((name.maxLines - 1 + LINE_SPACE_MULTIPLIER) * ellipsizeStr).toInt()
        // If the limit is zero or negative, the whole title is shown untrimmed.
        if (str > 0 && data.title.length > str) {
            name.text = data.title.subSequence(0, str).toString() + context.getString(R.string.ellipsis)
        } else {
            name.text = data.title
        }
        // A price of zero is drawn in colorW3, and any other price in colorShopMoney.
        holder.setTextColor(R.id.tv_goods_price, ContextCompat.getColor(mContext, if (data.price == 0L) R.color.colorW3 else R.color.colorShopMoney))
        holder.setText(R.id.tv_goods_price, ShopUtils.convertPriceDisplay(mContext, data.price))
        if (data.score > 0) {
            holder.setVisible(R.id.tv_goods_gold, View.VISIBLE)
            holder.setVisible(R.id.tv_goods_gold_add, View.VISIBLE)
            holder.setVisible(R.id.tv_goods_gold_name, View.VISIBLE)
            holder.setText(R.id.tv_goods_gold, data.score.toString() + "")
            holder.setText(R.id.tv_goods_gold_name, CurrencyRepository.getGoldName(context!!.applicationContext))
        } else {
            // INVISIBLE rather than GONE keeps the space these views take in the layout.
            holder.setVisible(R.id.tv_goods_gold, View.INVISIBLE)
            holder.setVisible(R.id.tv_goods_gold_add, View.INVISIBLE)
            holder.setVisible(R.id.tv_goods_gold_name, View.INVISIBLE)
        }
        holder.setText(R.id.tv_market_prcie, mContext.getString(R.string.goods_origin_format, ShopUtils.convertPriceToStr(mContext, data.market_price)))

        // Stays null when there are no photos, and the loader then receives an empty string.
        // Otherwise the first photo is requested resized to an itemWidth square.
        var imgUrl: String? = null
        if (data.photos != null && data.photos.isNotEmpty()) {
            imgUrl = ImageUtils.getImageResizeUrl(data.photos[0].image.vendor, data.photos[0].image.url, itemWidth, itemWidth, 100)
        }
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_pic), imgUrl ?: "")
    }

    /**
     * 购买条件按钮点击
     */
    interface OnDoConditionButtonClickLisenler {

        /**
         * Called only from the throttled condition-button click, with the row's goods image and
         * the bound bean.
         */
        fun onDoConditionClicked(imageView: ImageView, goodsBean: GoodsBean)
    }

}
