/*
 * Wraps a Banner as a RecyclerView header. Images are listed in advert order, so the banner's
 * click index picks the matching advert.
 */
package com.evratix.thinksnsplus.modules.infomation.list.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader

/**
 * 列表头部的广告轮播，点击时交给 [InfoBannerHeadlerClickEvent]
 */
class InfoBannerHeader(context: Context, adverts: List<RealAdvertListBean>, clickEvent: InfoBannerHeadlerClickEvent) {

    private val mBanner = Banner(context)

    init {
        // Uses RecyclerView layout params because the view is added as a list header; the height
        // is fixed at 180dp.
        mBanner.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(context, 180f))
        // The images are mapped in the same order as adverts, which keeps the index used by the
        // click listener valid.
        mBanner.setImages(adverts.map { it.advertFormat.image.image })
                .setImageLoader(object : ImageLoader() {
                    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                        ImageUtils.loadImageDefault(imageView, path)
                    }
                })
                .setOnBannerListener { adverts[it].apply { clickEvent.headClick(advertFormat.image.link, title) } }
    }

    fun getHeaderView(): View = mBanner

    fun startBanner() {
        // The images show only after start is called, once the setup above is done.
        mBanner.start()
    }

    fun stopBanner() {
        // Stops auto-play only; the banner stays in place.
        mBanner.stopAutoPlay()
    }

    interface InfoBannerHeadlerClickEvent {
        fun headClick(link: String, title: String)
    }
}
