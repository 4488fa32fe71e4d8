/*
 * Reads the `GoodsBean` from the fragment arguments and starts a banner over the URLs of photos
 * that have an image and no video, loading each one through `ImageUtils`. `newInstance` stores the
 * bean under `GoodsBannerVideoFragment`'s key, and `initData` reads it back with the same key, so
 * the two must stay in step.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.youth.banner.loader.ImageLoader
import kotlinx.android.synthetic.main.fragment_goods_image.*

/**
 * 商品轮播里的图片页：不带视频的图片依次轮播
 */
class GoodsImageFragment : TSFragment<IBasePresenter>() {

    override fun getBodyLayoutId() = R.layout.fragment_goods_image

    override fun showToolbar() = false

    override fun showToolBarDivider() = false

    override fun initData() {
        // Both `!!` operators throw if the fragment was created without arguments or without the
        // bean, so it should be created through `newInstance`.
        val goods: GoodsBean = arguments!!.getParcelable(GoodsBannerVideoFragment.BUNDLE_DATA_GOODS)!!
        // Example: photos [video, image A, image B, empty] give the URLs [A, B]. Entries with a
        // video or with no image are dropped.
        banner.setImages(goods.photos.filter { it.video == null && it.image != null }.map { it.image.url })
                .setImageLoader(object : ImageLoader() {
                    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                        ImageUtils.loadImageDefault(imageView, path)
                    }
                })
                .start()
    }

    companion object {
        fun newInstance(goodsBean: GoodsBean) = GoodsImageFragment().apply {
            arguments = Bundle().apply { putParcelable(GoodsBannerVideoFragment.BUNDLE_DATA_GOODS, goodsBean) }
        }
    }
}
