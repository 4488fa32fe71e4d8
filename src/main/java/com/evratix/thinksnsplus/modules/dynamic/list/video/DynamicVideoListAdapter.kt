/*
 * Binds one feed entry that carries a video cover into a two-column list item. The cover is sized
 * from the screen width and the cover's own proportions, and the code fills in the source label,
 * description, author and like count, then wires throttled click streams. A full bind runs through
 * the five-argument convert; the payload overload with REFRESH_LIKE only re-wires the like click.
 * A like click plays a Lottie animation and previews the new count locally, then hands off to the
 * registered OnLikeClickLisenler once the animation ends. Like clicks do nothing until
 * setOnLikeClickLisenler has been called.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video

import android.animation.Animator
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.ITSListView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ColorPhrase
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

/**
 * Item delegate for a multi-type recycler adapter; since isForViewType accepts everything, every
 * row handed to it uses the flexible video layout.
 */
class DynamicVideoListAdapter : IItemViewDelegate<DynamicDetailBean> {

    /**
     * Null until setOnLikeClickLisenler is called; it is checked both when the like view is tapped
     * and again when the animation ends.
     */
    private var mOnLikeClickLisenler: OnLikeClickLisenler? = null

    /**
     * Returns true for every item, including null, so this delegate claims all rows of whatever
     * adapter it is registered with.
     */
    override fun isForViewType(item: DynamicDetailBean?, position: Int): Boolean {
        return true
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_flex_video_list
    }


    /**
     * Partial-bind entry point: an empty payload list means a full bind, REFRESH_LIKE re-wires
     * only the like click with the current bean and position, and any other payload leaves the row
     * untouched. A NullPointerException from missing nested bean fields is printed and swallowed,
     * leaving the row partly bound instead of crashing.
     */
    override fun convert(holder: ViewHolder, dynamicBean: DynamicDetailBean, lastT: DynamicDetailBean?, position: Int, itemCounts: Int, payloads: List<Any>
    ) {
        try {
            if (payloads.isEmpty()) {
                convert(holder, dynamicBean, lastT, position, itemCounts)
            } else if (payloads.contains(ITSListView.REFRESH_LIKE)) {
                // Subscribing again captures the refreshed bean and position, so the next tap
                // toggles from the updated like state.
                RxView.clicks(holder.getView(R.id.ll_flex_video_like))
                        .throttleFirst(1500, TimeUnit.MILLISECONDS)
                        .subscribe({
                            if (mOnLikeClickLisenler != null) {
                                handleLikeState(dynamicBean, position, holder)
                            }
                        }, { it.printStackTrace() })
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun convert(holder: ViewHolder, dynamicBean: DynamicDetailBean, lastT: DynamicDetailBean?, position: Int, itemCounts: Int) {
        // Width math example: a 1080 px screen with spacing_mid of 15 px gives 1080 - 45 = 1035,
        // so each column is 517 px after integer division.
        val screenWidth = DeviceUtils.getScreenWidth(holder.convertView.context)
        val holeWidth = screenWidth - holder.convertView.context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3// image padding
        val itemWidth = holeWidth / 2
        // A cover without stored dimensions falls back to 400x300. In the example that gives
        // itemHeight = 300 * 517 / 400 = 387; multiplying before dividing keeps integer precision.
        var imageWidth = if ((dynamicBean.video.cover.width == 0)) 400 else (dynamicBean.video.cover.width)
        var imageHeight = if ((dynamicBean.video.cover.height == 0)) 300 else (dynamicBean.video.cover.height)
        var itemHeight = imageHeight * itemWidth / imageWidth

        val ivImage = holder.getImageViwe(R.id.iv_tag_head)

        // Covers taller than 4:3 are capped and centre-cropped. A 400x800 cover would give 1034
        // px, ratio 2.0, so the height becomes 517 * 4 / 3 = 689. Otherwise FIT_XY fills a box
        // already matching the cover's ratio, up to rounding.
        if (itemHeight.toFloat() / itemWidth > 4.0 / 3) {
            itemHeight = itemWidth * 4 / 3
            ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            ivImage.scaleType = ImageView.ScaleType.FIT_XY
        }
        // Layout params are changed in place, so requestLayout is needed for the new width and
        // height to take effect on a recycled view.
        holder.getView<View>(R.id.ll_flex_video_item_container).layoutParams.width = itemWidth
        ivImage.layoutParams.width = itemWidth
        ivImage.layoutParams.height = itemHeight
        ivImage.requestLayout()

        // The source label picks the first match in this order: QA topic, question, first circle
        // topic, then the repostable_type values for commodity, knowledge, infos and events, each
        // needing its bean to be non-null. Otherwise the label is hidden, which also clears a
        // label left over from a recycled row.
        if (dynamicBean.getQATopicListBean() != null) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, getFromText(holder, dynamicBean.getQATopicListBean().title))
        } else if (dynamicBean.qaBean != null) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, getFromText(holder, dynamicBean.qaBean.title))
        } else if (dynamicBean.topics != null && dynamicBean.topics.isNotEmpty()) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, getFromText(holder, dynamicBean.topics[0].name))
        } else if ("mall_commodities" == dynamicBean.repostable_type && dynamicBean.commodity != null) { // 商品信息绑定
            holder.setVisible(R.id.tv_video_from, View.VISIBLE) // 显示动态来自
            holder.setText(R.id.tv_video_from, getFromText(holder, dynamicBean.commodity.title))
        } else if ("knowledge" == dynamicBean.repostable_type && dynamicBean.knowledge != null) { // 干货信息绑定
            holder.setVisible(R.id.tv_video_from, View.VISIBLE) // 显示动态来自
            holder.setText(R.id.tv_video_from, getFromText(holder, dynamicBean.knowledge.title))
        } else if ("infos" == dynamicBean.repostable_type && dynamicBean.infoBean != null) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, getFromText(holder, dynamicBean.infoBean.title))

        } else if ("events" == dynamicBean.repostable_type && dynamicBean.activitiesBean != null) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, getFromText(holder, dynamicBean.activitiesBean.title))
        } else
            holder.setVisible(R.id.tv_video_from, View.GONE)
        // Visibility is set in both directions because the holder may still show a previous item's
        // description.
        if (dynamicBean.friendlyContent.isNullOrEmpty()) holder.setVisible(R.id.tv_video_des, View.GONE) else holder.setVisible(R.id.tv_video_des, View.VISIBLE)
        holder.setText(R.id.tv_video_des, dynamicBean.friendlyContent)

        val ivAvatar = holder.getView<UserAvatarView>(R.id.iv_user_head)
        ImageUtils.loadCircleUserHeadPic(dynamicBean.userInfoBean, ivAvatar)

        holder.setText(R.id.tv_user_name, dynamicBean.userInfoBean.name)
        // A zero count shows the digg_emty_str placeholder instead of "0"; other counts go through
        // ConvertUtils.numberConvert.
        holder.setText(R.id.tv_video_like_num, if (dynamicBean.feed_digg_count == 0) holder.convertView.resources.getString(R.string.digg_emty_str) else ConvertUtils.numberConvert(dynamicBean.feed_digg_count))
        val ivLike = holder.getView<LottieAnimationView>(R.id.iv_video_like)
        // A faster playback shortens the wait before onLikeClicked fires, since handleLikeState
        // only calls it at animation end.
        ivLike.speed = 2.5f
        // Resets to a static icon matching the current like state; handleLikeState swaps in an
        // animation only when tapped.
        ivLike.setImageResource(if (dynamicBean.has_digg) R.mipmap.ico_momentslist_zan_on else R.mipmap.ico_momentslist_zan)

        // Glide decodes the cover at exactly the computed box size, caches it on disk, and shows
        // the same loading image as placeholder and on error.
        Glide.with(holder.convertView.context).load(dynamicBean.video.cover.url)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(itemWidth, itemHeight)
                .placeholder(R.mipmap.img_bg_video_loading)
                .error(R.mipmap.img_bg_video_loading))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivImage)

        // Taps within 1.5 s of an accepted tap are dropped, so rapid taps cannot start overlapping
        // like toggles.
        RxView.clicks(holder.getView(R.id.ll_flex_video_like))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe({
                    if (mOnLikeClickLisenler != null) {
                        handleLikeState(dynamicBean, position, holder)
                    }
                }, { it.printStackTrace() })

        setUserInfoClick(holder.getView(R.id.iv_user_head), dynamicBean)
        setUserInfoClick(holder.getView<View>(R.id.tv_user_name), dynamicBean)

        // Opens the detail screen in the same priority order as the label above. For the four
        // repostable types, the type string alone selects the branch, and a null bean then opens
        // nothing.
        RxView.clicks(holder.getView(R.id.tv_video_from))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    if (dynamicBean.getQATopicListBean() != null)
                        QATopicDetailActivity.start(holder.convertView.context, dynamicBean.getQATopicListBean())
                    else if (dynamicBean.qaBean != null)
                        QADetailActivity.start(holder.convertView.context, dynamicBean.qaBean.id)
                    else if (dynamicBean.topics != null && dynamicBean.topics.isNotEmpty())
                        CircleDetailActivity.startCircleDetailActivity(holder.convertView.context, dynamicBean.topics[0].id)
                    else if ("mall_commodities" == dynamicBean.repostable_type) { // 商品信息绑定
                        if (dynamicBean.commodity != null) { // 显示动态来自
                            GoodsDetailActivity.start(holder.convertView.context, dynamicBean.commodity)
                        }
                    } else if ("knowledge" == dynamicBean.repostable_type) { // 干货信息绑定
                        if (dynamicBean.knowledge != null) { // 显示动态来自
                            KownledgeDetailActivity.start(holder.convertView.context, dynamicBean.knowledge)
                        }
                    } else if ("infos" == dynamicBean.repostable_type) {
                        if (dynamicBean.infoBean != null) { // 显示动态来自
                            InfoDetailActivity.start(holder.convertView.context, dynamicBean.infoBean)
                        }
                    } else if ("events" == dynamicBean.repostable_type) { // 活动信息绑定
                        if (dynamicBean.activitiesBean != null) { // 显示动态来自
                            ActivitiesDetailActivity.start(holder.convertView.context, dynamicBean.activitiesBean )
                        }
                    }
                }, { it.printStackTrace() })
    }

    /**
     * Builds "<from text> <title>" for ColorPhrase: the "<>" separators mark the title, which is
     * painted in themeColor while the surrounding text uses colorW3.
     */
    fun getFromText(holder: ViewHolder, text: String): CharSequence {
        return ColorPhrase.from(holder.convertView.context.getString(R.string.from) + " <$text>")
                .withSeparator("<>")
                .innerColor(ContextCompat.getColor(holder.convertView.context, R.color.themeColor))
                .outerColor(ContextCompat.getColor(holder.convertView.context, R.color.colorW3)).format()
    }

    /**
     * 普通的头部用户信息

     * @param view
     * *
     * @param userBean
     */
    private fun setUserInfoClick(view: View, userBean: DynamicDetailBean) {
        // Both the avatar and the name route here. A one-second throttle drops repeat taps, and
        // the tap opens the personal center for the bean's user.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment.startToPersonalCenter(
                            view.getContext(),
                            userBean.getUserInfoBean())
                }, { it.printStackTrace() })
    }


    /**
     * Previews the toggled like state on screen, but the shown code never changes has_digg or
     * feed_digg_count; updating the bean is left to the listener, so without that a rebind shows
     * the old values. Entries without a server id (null or 0) are ignored.
     */
    private fun handleLikeState(dynamicBean: DynamicDetailBean, position: Int, holder: ViewHolder) {
        if (dynamicBean.id == null || dynamicBean.id == 0L) {
            return
        }
        val ivLike = holder.getView<LottieAnimationView>(R.id.iv_video_like)
        // The animation is chosen from the state before the toggle: dislike when already liked,
        // like otherwise.
        ivLike.setAnimation(if (dynamicBean.has_digg) R.raw.dislike else R.raw.like)
        // Clears listeners from earlier taps so a single animation end triggers onLikeClicked only
        // once.
        ivLike.removeAllAnimatorListeners()
        if (dynamicBean.has_digg) {
            // Unliking shows count minus one. For example, feed_digg_count 1 with has_digg true
            // gives 0, which shows the placeholder string rather than "0".
            holder.setText(R.id.tv_video_like_num, if ((dynamicBean.feed_digg_count - 1 == 0)) holder.convertView.resources.getString(R.string.digg_emty_str) else ConvertUtils.numberConvert(dynamicBean.feed_digg_count - 1))
        } else {
            holder.setText(R.id.tv_video_like_num, ConvertUtils.numberConvert(dynamicBean.feed_digg_count + 1))
        }

        // The colour also reflects the new state: unliking greys the count, and liking paints it
        // in feed_liked.
        holder.setTextColor(R.id.tv_video_like_num, ContextCompat.getColor(holder.convertView.context, if (dynamicBean.has_digg) R.color.normal_for_disable_button_text else R.color.feed_liked))

        ivLike.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            /**
             * Notifies the end of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.

             * @param animation The animation which reached its end.
             */
            override fun onAnimationEnd(animation: Animator) {
                // The listener is re-checked because the field is a nullable var; it receives the
                // animation view, the position captured at bind time and the bean.
                if (mOnLikeClickLisenler != null) {
                    mOnLikeClickLisenler!!.onLikeClicked(ivLike, position, dynamicBean)
                }
            }

            /**
             * Notifies the cancellation of the animation. This callback is not invoked
             * for animations with repeat count set to INFINITE.

             * @param animation The animation which was canceled.
             */
            override fun onAnimationCancel(animation: Animator) {
            }

            /**
             * Notifies the repetition of the animation.

             * @param animation The animation which was repeated.
             */
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Started only after the listener is attached, so the end of this run is always observed.
        ivLike.playAnimation()
    }

    /**
     * Callback for the like toggle after its animation; the implementer is expected to perform the
     * actual like or unlike for the given bean and position.
     */
    interface OnLikeClickLisenler {
        fun onLikeClicked(view: LottieAnimationView, position: Int, data: DynamicDetailBean)
    }

    /**
     * Replaces any earlier listener; until it is called, like taps and animation ends have no
     * effect.
     */
    fun setOnLikeClickLisenler(l: OnLikeClickLisenler) {
        mOnLikeClickLisenler = l
    }
}
