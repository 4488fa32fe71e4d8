/*
 * Binds text-only news items in a multi-type RecyclerView adapter. isForViewType claims an item
 * only when its media list is null or empty, and convert then fills title, author name, comment
 * label and friendly creation time into the item_info_text layout. Subclasses also inherit a Glide
 * helper for image views.
 */
package com.evratix.thinksnsplus.modules.infomation.list.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 纯文字资讯条目（无图片）
 */
open class InfoTextItemDelegate
/**
 * @param showContent 列表是否显示内容
 */
(private val showContent: Boolean) : ItemViewDelegate<InfoBean> {
    // Items with any media fail this test, so another delegate in the adapter must handle them.
    override fun isForViewType(item: InfoBean, position: Int): Boolean {
        return isTextOnly(item, position)
    }
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_info_text
    }

    // The second bean, position and item count are passed through to bindInfo, which ignores them.
    override fun convert(holder: ViewHolder, infoListDataBean: InfoBean, infoListDataBean2: InfoBean?, position: Int, itemCount: Int) {
        bindInfo(holder, infoListDataBean, infoListDataBean2, position, itemCount)
    }
    private fun isTextOnly(item: InfoBean, position: Int): Boolean {
        return item.medias == null || item.medias!!.isEmpty()
    }


    private fun bindInfo(holder: ViewHolder, data: InfoBean, infoListDataBean: InfoBean?, position: Int, itemCount: Int) {
        holder.setText(R.id.item_info_title, data.title)
        holder.setText(R.id.item_info_timeform, data.author?.name)
        // A zero count shows the no-comment text; any other count is first shortened by
        // numberConvert, then placed in the comment format string.
        holder.setText(R.id.item_info_comment, if (data.comments_count == 0) holder.convertView.resources.getString(R.string.no_comment_now) else holder.convertView.resources.getString(R.string.comment_num_format, ConvertUtils.numberConvert(data.comments_count)))
        holder.setText(R.id.item_info_time, TimeUtils.getTimeFriendlyNormal(data.created_at))
    }
    /**
     * 加载图片
     *
     * @param imageView imageView
     * @param url       url
     */
    protected fun loadImage(imageView: ImageView, url: String) {

        // Loads as a bitmap and caches on disk with DiskCacheStrategy.ALL. The same default shape
        // shows while loading and on failure.
        Glide.with(imageView.context).asBitmap()
                .load(url)
                .apply(RequestOptions().placeholder(R.drawable.shape_default_image).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.shape_default_image)).into(imageView)

    }
}
