/*
 * Plays the video of a goods item's first media entry inside a banner page, with that entry's
 * cover image as the player thumbnail. newInstance packs the GoodsBean into the arguments;
 * initData reads it back and passes the first photo entry to initVideoView, which loads the cover
 * and prepares the player. The isPlay flag is shared by the visibility callback and
 * onPause/onResume. Whichever one hides the page records whether playback was preparing or playing
 * and pauses it, and whichever shows the page again restarts playback only in that case.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import cn.jzvd.JZMediaManager
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import kotlinx.android.synthetic.main.fragment_goods_video.*

class GoodsBannerVideoFragment : TSFragment<IBasePresenter>() {

    // Set once from the arguments in initData. It stays null when there is no bundle or no
    // parcelable, and then the player is never set up.
    private var mGoodsBean: GoodsBean? = null

    // True only when the last hide (onPause or becoming invisible) found the player preparing or
    // playing. It is read on show to decide whether to call JZMediaManager.start().
    private var isPlay: Boolean = false

    companion object {
        const val BUNDLE_DATA_GOODS: String = "bundle_data_goods"
        /**
         * The bean travels as a Parcelable under BUNDLE_DATA_GOODS so it survives fragment
         * re-creation; initData is its only reader.
         */
        fun newInstance(goodsBean: GoodsBean): GoodsBannerVideoFragment {
            val fragment = GoodsBannerVideoFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_DATA_GOODS, goodsBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_video
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun setLeftImg(): Int {
        return 0
    }

    override fun initData() {
        if (arguments != null) {
            mGoodsBean = arguments?.getParcelable(BUNDLE_DATA_GOODS)
            if (mGoodsBean != null) {
                if (mGoodsBean!!.photos[0] != null) {
                    initVideoView(mGoodsBean!!.photos[0])
                }
            }
        }
    }

    private fun initVideoView(media: GoodsBean.MediaBean) {
        val video = media.video
        val coverBean = media.image
        // Shows the loading placeholder first, so the thumbnail is not blank while Glide fetches
        // the cover.
        videoplayer.thumbImageView.setImageResource(R.mipmap.img_bg_video_loading)
        val thumbImageView = videoplayer.thumbImageView
        // The signature keyed on the cover URL ties the cache entry to that URL. setResource is
        // left empty, so the drawable is applied only in onResourceReady; on failure nothing
        // replaces the placeholder.
        Glide.with(thumbImageView.context).load(coverBean.url).apply(RequestOptions.signatureOf(ObjectKey(coverBean.url))).into(object : ImageViewTarget<Drawable>(videoplayer.thumbImageView) {
            override fun setResource(resource: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                videoplayer.thumbImageView.setImageDrawable(resource)
            }
        })
        videoplayer.setUp(video.url, "", Jzvd.SCREEN_WINDOW_NORMAL)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can be called before the view is created, while the synthetic
        // videoplayer reference is still null, so nothing is recorded or resumed then.
        if (videoplayer != null) {
            if (!isVisibleToUser) {
                // 记录暂停前是否处于播放相关状态，再次可见时据此恢复
                if (videoplayer.currentState == Jzvd.CURRENT_STATE_PREPARING || videoplayer.currentState == Jzvd.CURRENT_STATE_PLAYING) {
                    isPlay = true
                    JZMediaManager.pause()
                } else {
                    isPlay = false
                }
            } else {
                // Resumes only playback that this fragment paused; a video the user never started
                // stays idle.
                if (isPlay) {
                    JZMediaManager.start()
                }
            }
        }
    }

    override fun onResume() {
        if (videoplayer != null) {
            if (isPlay) {
                JZMediaManager.start()
            }
        }
        super.onResume()
    }

    override fun onPause() {
        if (videoplayer != null) {
            // Same rule as when the page is hidden: remember whether it was preparing or playing and
            // pause only then (a video never started has no player), so onResume restarts only
            // playback that was running.
            if (videoplayer.currentState == Jzvd.CURRENT_STATE_PREPARING || videoplayer.currentState == Jzvd.CURRENT_STATE_PLAYING) {
                isPlay = true
                JZMediaManager.pause()
            } else {
                isPlay = false
            }

        }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
