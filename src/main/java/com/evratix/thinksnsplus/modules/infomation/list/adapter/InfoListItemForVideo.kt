/*
 * Renders a news-list row for one video cover. It claims items whose first media has a video and
 * that have fewer than three media. It lets the text delegate fill the shared fields, then sizes
 * the video frame to a 16:9 box. It loads the cover twice: a blurred copy becomes the background,
 * and only after that load succeeds is the sharp cover loaded into the foreground image.
 */
package com.evratix.thinksnsplus.modules.infomation.list.adapter

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.zhy.adapter.recyclerview.base.ViewHolder
import jp.wasabeef.glide.transformations.BlurTransformation

class InfoListItemForVideo(private val mIsShowContent: Boolean) : InfoTextItemDelegate(mIsShowContent) {
    override fun getItemViewLayoutId() = R.layout.item_info_one_video

    override fun isForViewType(item: InfoBean, position: Int): Boolean {
        // Null or empty lists and lists of three or more media are not claimed.
        if (item.medias != null && item.medias.isNotEmpty() && item.medias.size < 3) {
            val mediaBean = item.medias[0]
            if (mediaBean.video != null) {
                return true
            }
        }
        return false
    }

    override fun convert(holder: ViewHolder, data: InfoBean, lastData: InfoBean?, position: Int, itemCounts: Int) {
        super.convert(holder, data, lastData, position, itemCounts)
        // The size is computed on the first bind and reused for every later row. For example, a
        // 1080 px screen with a 16 px spacing gives a width of 1048, and 1048 / 16 * 9 = 65 * 9 =
        // 585 because integer division drops the remainder first.
        if (mImageHeight == 0) {
            mImageWith = DeviceUtils.getScreenWidth(holder.convertView.context) - holder.convertView.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 2
            mImageHeight = mImageWith / 16 * 9
        }
        holder.getView<FrameLayout>(R.id.fl_video_container).layoutParams.height = mImageHeight
        try {
            // Blurred cover as the item background, then the sharp cover on top of it
            Glide.with(holder.convertView.context)
                    .load(data.medias[0].image.url)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(40, 6))
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(object : CustomViewTarget<ImageView, Drawable>(holder.getImageViwe(R.id.item_info_imag_bg)) {
                        // On failure neither background nor sharp cover is set.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                            holder.getImageViwe(R.id.item_info_imag_bg).background = placeholder
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            holder.getImageViwe(R.id.item_info_imag_bg).background = resource
                            // The sharp load is nested here so it starts only after the blurred
                            // background is ready.
                            Glide.with(holder.convertView.context)
                                    .load(data.medias[0].image.url)
                                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.drawable.shape_default_error_image))
                                    .into(holder.getImageViwe(R.id.iv_video_image))
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Zero means the size has not been computed yet.
     */
    private var mImageWith: Int = 0
    private var mImageHeight: Int = 0

}
