/*
 * Binds a list of feed posts that each carry a video, using the item_video_list layout for every
 * row, and feeds Glide's ListPreloader with cover images for rows ahead of the scroll. A full bind
 * goes through bindVideoItem, which fills the user, verification, topic and linked-content views,
 * sets up the ZhiyiVideoView player and its cover, and wires throttled click streams to listeners
 * the host sets through setters. A bind with payloads refreshes only the like, comment, share,
 * follow and topic parts, through bindActionButtons and bindCircleInfo. The videoSize field is
 * written by the cover load's size callback and read back by getPreloadSize, so preloading uses
 * the size of the last measured cover. Subclasses can override getPlayState and getCurrentKey to
 * take over an already playing video or to make link taps close the screen.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.imageview.RoundImageView;
import com.evratix.baseproject.widget.textview.SpanTextViewWithEllipsize;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shortvideo.helper.ZhiyiVideoView;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements both Glide preload provider interfaces, so one instance can serve a ListPreloader as
 * both the model provider and the size provider.
 */
public class VideoListAdapter extends CommonAdapter<DynamicDetailBean> implements ListPreloader.PreloadModelProvider<DynamicDetailBean>, ListPreloader.PreloadSizeProvider<DynamicDetailBean> {


    /**
     * Handed to each player during a full bind, so it must be set before rows are bound; rows
     * bound earlier keep whatever value they received.
     */
    private ZhiyiVideoView.ShareInterface shareInterface;
    /**
     * Shared by all rows and reassigned only inside the takeover branch of bindVideoItem, when the
     * first-floor player has a URL map; at other times it keeps its last value.
     */
    private boolean isSameVideoPlaying;
    /**
     * Cover size in pixels as {width, height}; it stays null until a cover for a post with a
     * resource has been measured with both sides above zero.
     */
    private int[] videoSize;
    /**
     * Every click stream that uses this field checks it for null when the tap happens, not at bind
     * time, so setting it after rows are bound still takes effect.
     */
    private OnItemClickListener itemClickListener;
    private ZhiyiVideoView.onAutoCompletionListener autoCompletionListener;
    /**
     * Read when the exit button is tapped, and taps are dropped while it is null.
     */
    private OnClickEventListener clickEventListener;

    /**
     * CommonAdapter keeps the list as mDatas, which getPreloadItems indexes directly.
     */
    public VideoListAdapter(Context context, List<DynamicDetailBean>
            dataList) {
        super(context, R.layout.item_video_list, dataList);
    }

    /**
     * Full bind with no payloads: the whole row, player included, is set up again.
     */
    @Override
    protected void convert(ViewHolder holder, DynamicDetailBean dynamicBean, int position) {
        bindVideoItem(holder, dynamicBean, position);
    }

    /**
     * The raw payload list from CommonAdapter is passed on unchecked to convertWithPayloads.
     */
    @Override
    public void convert(ViewHolder holder, DynamicDetailBean t, int position, List list) {
        convertWithPayloads(holder, t, position, list);
    }

    /**
     * With no payloads it falls back to a full bind. Otherwise only the parts named in the
     * payloads change: for example, a payload of [REFRESH_LIKE] updates the like icon and count
     * but leaves the player and cover alone. REFRESH_CIRCLE_FOLLOW also reloads the topic logo and
     * the container's visibility.
     */
    public void convertWithPayloads(ViewHolder holder, DynamicDetailBean dynamicBean, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            convert(holder, dynamicBean, position);
        } else {
            bindActionButtons(holder, dynamicBean, payloads);
            if (payloads.contains(ITSListView.REFRESH_CIRCLE_FOLLOW)) {
                bindCircleInfo(dynamicBean, holder.getView(R.id.iv_tag_head), holder.getView(R.id.ll_circle_container));
            }
        }
    }

    /**
     * Full bind for one row. It covers the text views, the player and its cover, the topic, the
     * avatar, every click stream and the linked-content card, so nothing from a recycled row's
     * previous post is left behind.
     */
    protected void bindVideoItem(ViewHolder holder, DynamicDetailBean dynamicBean, int position) {
        ImageView ivExit = holder.getView(R.id.iv_exit);
        ImageView ivMore = holder.getView(com.evratix.thinksnsplus.R.id.iv_more);

        TextView tvSendName = holder.getView(R.id.tv_send_name);
        RoundImageView ivTagHead = holder.getView(R.id.iv_tag_head);
        TextView tvCircleName = holder.getView(R.id.tv_circle_name);
        LinearLayout llCircleContainer = holder.getView(R.id.ll_circle_container);

        SpanTextViewWithEllipsize tvContent = holder.getView(R.id.tv_content);
        TextView tvUserName = holder.getView(R.id.tv_user_verify_name);
        ImageView ivVerifyTag = holder.getView(R.id.iv_user_verify_tag);
        // A null payload list makes bindActionButtons reset follow, like, comment and share
        // together.
        bindActionButtons(holder, dynamicBean, null);


        String feedContent = dynamicBean.getFeed_content();
        // TextUtils.isEmpty catches both null and "" feed text, and either case is replaced by the
        // placeholder string.
        feedContent = TextUtils.isEmpty(feedContent) ? mContext.getString(R.string.video_list_null_content) : feedContent;


        // getUserInfoBean is used without a null check here and further down, so every post needs
        // user info before it is bound.
        tvSendName.setText(dynamicBean.getUserInfoBean().getName());
        tvContent.setText(feedContent);


        // Verification details appear only for status 1. Any other status, or no verification at
        // all, hides both views with INVISIBLE, so they keep their space in the layout.
        if (dynamicBean.getUserInfoBean().getVerified() != null && dynamicBean.getUserInfoBean().getVerified().getStatus() == 1) {
            tvUserName.setVisibility(View.VISIBLE);
            ivVerifyTag.setVisibility(View.VISIBLE);
            // An empty slogan clears the text, so a recycled row shows nothing from a previous
            // user.
            if (!TextUtils.isEmpty(dynamicBean.getUserInfoBean().getVerified().getSlogan())) {
                tvUserName.setText(dynamicBean.getUserInfoBean().getVerified().getSlogan());
            } else {
                tvUserName.setText("");
            }
            // The badge icon comes from the verification type through ImageUtils.
            ivVerifyTag.setImageResource(ImageUtils.getVerifyResourceIdForText(dynamicBean.getUserInfoBean().getVerified().getType()));
        } else {
            tvUserName.setVisibility(View.INVISIBLE);
            ivVerifyTag.setVisibility(View.INVISIBLE);
        }

        if (dynamicBean.getTopics() != null && !dynamicBean.getTopics().isEmpty() && dynamicBean.getTopics().get(0).getCreator_user_id() != null && dynamicBean.getTopics().get(0).getCreator_user_id() != AppApplication.getMyUserId()) {
        }

        // set video listeners
        DynamicDetailBean.Video video = dynamicBean.getVideo();
        ZhiyiVideoView videoplayer = holder.getView(com.evratix.thinksnsplus.R.id.videoplayer);
        // The fullscreen button is hidden in every row, and the total-time label gets 14dp of
        // right padding, converted to pixels for the screen's density.
        videoplayer.fullscreenButton.setVisibility(View.GONE);
        videoplayer.totalTimeTextView.setPadding(0, 0, ConvertUtils.dp2px(mContext, 14), 0);
        videoplayer.setOnAutoCompletionListener(autoCompletionListener);
        videoplayer.setShareInterface(shareInterface);
        videoplayer.setOnStartVideoListener(() -> false);
        // The playback URL prefers the uploaded resource's URL and falls back to video.getUrl()
        // when there is no resource. The same value feeds the cover load below, the setUp calls
        // and the takeover comparison.
        String url = video.getResource() != null ? video.getResource().getUrl() : video.getUrl();
        // The thumb holder is shown again on every bind, and both cover listeners hide it once the
        // load succeeds or fails.
        videoplayer.thumbHolder.setVisibility(View.VISIBLE);

        // The cover URL is built once and cached on the Video object. The first source is the
        // resource, through an OSS video-cover URL resized by getImageResizeGlideUrl.
        // getPreloadRequestBuilder runs the same steps, so whichever runs first fills the value
        // for the other.
        if (video.getGlideUrl() == null) {
            if (video.getResource() != null) {
                String imageUrl = ImageUtils.getOssVideoCoverUrl(video.getResource().getVendor(), video.getResource().getUrl(), 0, 0, 0);
                video.setGlideUrl(ImageUtils.getImageResizeGlideUrl(video.getResource().getVendor(), imageUrl, 0, 0, 100));
            }
            // The cover image is used only when the resource step left the URL null, including
            // when there was no resource at all.
            if (video.getGlideUrl() == null && video.getCover() != null) {
                video.setGlideUrl(ImageUtils.getImageResizeGlideUrl(video.getCover().getVendor(), video.getCover().getUrl(), 0, 0, 100));
            }
        }

        // With no resource, Glide loads the video URL itself into the thumbnail. The signature is
        // built from coverlocal and created_at, so a change to either gives a new cache key even
        // when the URL stays the same.
        if (video.getResource() == null) {
            Glide.with(mContext).load(url).apply(RequestOptions.signatureOf(new ObjectKey(video.getCoverlocal() + dynamicBean.getCreated_at())))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                    Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            videoplayer.thumbHolder.setVisibility(View.GONE);
                            // Returning true marks the failure as handled, so Glide does not pass
                            // it on to the target and no error drawable is set.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable
                                                               resource, Object model, Target<Drawable> target, DataSource dataSource, boolean
                                                               isFirstResource) {
                            videoplayer.thumbHolder.setVisibility(View.GONE);
                            // Returning false lets Glide put the drawable into thumbImageView as
                            // usual.
                            return false;
                        }
                    }).into(videoplayer.thumbImageView);

        } else {
            // With a resource, the cached cover GlideUrl is loaded with DiskCacheStrategy.ALL, the
            // same model and disk option that getPreloadRequestBuilder uses.
            Glide.with(mContext).load(video.getGlideUrl()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e,
                                            Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    // Any exception while hiding the holder is logged and swallowed, so it does
                    // not escape the Glide listener.
                    try {
                        videoplayer.thumbHolder.setVisibility(View.GONE);
                    } catch (Exception exception) {
                        LogUtils.d("video load bg error 3");
                        exception.printStackTrace();
                    }

                    // Unlike the branch above, false here lets Glide go on to the target's own
                    // failure handling.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable
                                                       resource, Object model, Target<Drawable> target, DataSource dataSource, boolean
                                                       isFirstResource) {

                    videoplayer.thumbHolder.setVisibility(View.GONE);
                    return false;
                }
            }).into(videoplayer.thumbImageView)
                    .getSize((width, height) -> {
                        // Glide calls this once the thumb view has a size. Sizes of zero or less
                        // are ignored, so videoSize keeps its earlier value, or null, rather than
                        // storing an empty size.
                        if (width > 0 && height > 0) {
                            videoSize = new int[]{width, height};
                        }
                    });
        }


        // Takeover check: it passes when a first-floor player exists, the media manager's list
        // position equals this row's position, and the current player is a different view from
        // this one.
        if (JzvdMgr.getFirstFloor() != null && JZMediaManager.instance().positionInList == position && !JzvdMgr.getCurrentJzvd().equals(videoplayer)) {
            LinkedHashMap linkedHashMap = JzvdMgr.getFirstFloor().jzDataSource.urlsMap;
            if (linkedHashMap != null) {
                // It counts as the same video when the URL matches the first-floor source's
                // default entry and getPlayState() is above 0. With the base getPlayState
                // returning 0 this is false, so only a subclass can trigger the takeover.
                isSameVideoPlaying = url.equals(linkedHashMap.get("URL_KEY_DEFAULT").toString()) && getPlayState() > 0;
            }
            if (isSameVideoPlaying) {
                // This player adopts the running video: it is set up with the same URL, takes the
                // play state, attaches the texture view, becomes the first floor and restarts its
                // progress timer, all without calling startVideo.
                videoplayer.setUp(url, "", Jzvd.SCREEN_WINDOW_LIST);
                videoplayer.setState(getPlayState());
                videoplayer.addTextureView();
                JzvdMgr.setFirstFloor(videoplayer);
                videoplayer.startProgressTimer();
                if (getPlayState() == 5) {
                    videoplayer.startButton.callOnClick();
                }
            } else {
                videoplayer.setUp(url, "", Jzvd.SCREEN_WINDOW_LIST);
                // Only the row at position 0 starts by itself, and only while no first-floor
                // player exists. Binding row 0 on a fresh list starts it; rebinding it while
                // another player is first floor does not.
                if (position == 0 && JzvdMgr.getFirstFloor() == null) {
                    videoplayer.startVideo();
                }
            }
        } else {
            // Same setup and autoplay rule as the branch above, for rows outside the takeover
            // check.
            videoplayer.setUp(url, "", Jzvd.SCREEN_WINDOW_LIST);
            if (position == 0 && JzvdMgr.getFirstFloor() == null) {
                videoplayer.startVideo();
            }
        }


        // Set on every bind because a recycled player view may still hold another row's index.
        videoplayer.positionInList = position;


        // With no topic the name is left as it was, but bindCircleInfo below hides the whole
        // container in that case.
        if (dynamicBean.getTopics() != null && !dynamicBean.getTopics().isEmpty()) {
            tvCircleName.setText(dynamicBean.getTopics().get(0).getName());
        }

        bindCircleInfo(dynamicBean, ivTagHead, llCircleContainer);
        // 圆形用户头像，带白色边框
        final int borderWidth = holder.getConvertView().getResources().getDimensionPixelOffset(R.dimen.border);
        final int backgroudColor = ContextCompat.getColor(holder.getConvertView().getContext(), R.color.white);
        final int avatarWidth = holder.getConvertView().getResources().getDimensionPixelOffset(R.dimen.right_tool_user_avatar);
        ImageUtils.loadCircleUserHeadPicWithBorder(dynamicBean.getUserInfoBean(), (UserAvatarView) holder.getView(com.evratix.thinksnsplus.R.id.iv_user_avatar), borderWidth, backgroudColor, avatarWidth, false);
        // RxView.clicks sets the view's click listener, so each full bind's subscription replaces
        // the listener from the previous bind. throttleFirst passes the first tap and drops any
        // others within one second.
        RxView.clicks(ivExit).throttleFirst(1, TimeUnit.SECONDS).filter(aVoid -> clickEventListener != null).subscribe(aVoid ->

                        clickEventListener.onCloseClick()

                , Throwable::printStackTrace);
        // Avatar taps are not filtered on any listener and open the poster's personal center
        // directly.
        RxView.clicks(holder.getView(com.evratix.thinksnsplus.R.id.iv_user_avatar)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
                {
                    PersonalCenterFragment.startToPersonalCenter(mContext, dynamicBean.getUserInfoBean());

                }
                , Throwable::printStackTrace);
        // 来源圈子，点击圈子头像/名称跳转到圈子详情
        RxView.clicks(holder.getView(R.id.ll_circle_container)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
                {
                    // A non-empty getCurrentKey() makes the tap finish the host Activity instead
                    // of opening the topic; with the base "" it always opens CircleDetailActivity.
                    // The get(0) is reached only by tapping the container, which bindCircleInfo
                    // shows only when topics exist.
                    if (!TextUtils.isEmpty(getCurrentKey())) {
                        if (getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }

                    } else {
                        CircleDetailActivity.startCircleDetailActivity(mContext, dynamicBean.getTopics().get(0).getId());
                    }


                }
                , Throwable::printStackTrace);
        // 点赞
        RxView.clicks(holder.getView(R.id.iv_like)).throttleFirst(1100, TimeUnit.MILLISECONDS).filter(aVoid -> itemClickListener != null)
                .subscribe(aVoid ->
                        {
                            TextView tv_like = holder.getTextView(R.id.tv_like);
                            LottieAnimationView iv_like = holder.getView(R.id.iv_like);
                            // The animation is chosen from the state before the tap: the dislike
                            // animation when the post is already liked, the like animation
                            // otherwise.
                            iv_like.setAnimation(dynamicBean.getHas_digg() ? R.raw.white_dislike : R.raw.white_like);
                            iv_like.pauseAnimation();
                            // Old listeners are cleared before the new one is added, so repeated
                            // taps do not pile up listeners on the view.
                            iv_like.removeAllAnimatorListeners();
                            // The optimistic count after the tap: liked with 10 shows 9, and not
                            // liked with 0 shows 1. A result of 0 shows the dig_str label instead
                            // of a number.
                            int unLikeCount = dynamicBean.getHas_digg() ? dynamicBean.getFeed_digg_count() - 1 : dynamicBean.getFeed_digg_count() + 1;
                            tv_like.setText(unLikeCount == 0 ? tv_like.getResources().getString(R.string.dig_str) : ConvertUtils.numberConvert(unLikeCount));
                            iv_like.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {

                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            iv_like.playAnimation();
                            // Reports code 0 after the animation starts. The bean's like flag and
                            // count are not changed here, so a later REFRESH_LIKE payload or full
                            // bind shows whatever the bean holds.
                            itemClickListener.onItemClick(0);

                        }
                );


        // 关注
        RxView.clicks(holder.getView(R.id.iv_follow)).throttleFirst(1, TimeUnit.SECONDS).filter(aVoid -> itemClickListener != null)

                .subscribe(aVoid ->
                        {
                            ((LottieAnimationView) holder.getView(R.id.iv_follow)).removeAllAnimatorListeners();

                            ((LottieAnimationView) holder.getView(R.id.iv_follow)).addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // Code 5 is reported only when the follow animation ends, not
                                    // at tap time; a cancelled animation reports nothing.
                                    itemClickListener.onItemClick(5);
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            ((LottieAnimationView) holder.getView(R.id.iv_follow)).playAnimation();
                        }


                );

        // 评论
        RxView.clicks(holder.getView(R.id.tv_commented)).throttleFirst(1, TimeUnit.SECONDS).filter(aVoid -> itemClickListener != null)

                .subscribe(aVoid -> itemClickListener.onItemClick(2)
                );

        // 分享
        RxView.clicks(holder.getView(R.id.tv_share)).throttleFirst(1, TimeUnit.SECONDS).filter(aVoid -> itemClickListener != null)

                .subscribe(aVoid -> itemClickListener.onItemClick(3)
                );
        // The more button sends code 4, just as the comment and share buttons above send 2 and 3.
        RxView.clicks(ivMore).throttleFirst(1, TimeUnit.SECONDS).filter(aVoid -> itemClickListener != null)

                .subscribe(aVoid -> itemClickListener.onItemClick(4)
                );

        // repostable_type picks the linked-content card, and each kind also needs its object to be
        // non-null. For example, type "knowledge" with a null knowledge object shows no card. The
        // checks run in this order and the first match wins.
        boolean showCommodity = "mall_commodities".equals(dynamicBean.getRepostable_type()) && dynamicBean.getCommodity() != null;
        boolean showKnowledge = "knowledge".equals(dynamicBean.getRepostable_type()) && dynamicBean.getKnowledge() != null;
        boolean showInfo = "infos".equals(dynamicBean.getRepostable_type()) && dynamicBean.getInfoBean() != null;
        boolean showActivities = "events".equals(dynamicBean.getRepostable_type()) && dynamicBean.getActivitiesBean() != null;

        if (showCommodity) {
            holder.setText(R.id.tv_goods_title, dynamicBean.getCommodity().getTitle());
            holder.getImageViwe(R.id.iv_goods_icon).setImageResource(R.mipmap.ico_goods_buy_white);
            holder.setVisible(R.id.fl_goods_container, View.VISIBLE);
            // Same finish-or-open rule as the topic container, but this stream also needs
            // itemClickListener to be set before a tap is handled.
            RxView.clicks(holder.getView(R.id.fl_goods_container)).throttleFirst(1, TimeUnit.SECONDS).filter(aVoid -> itemClickListener != null)

                    .subscribe(aVoid -> {
                        if (!TextUtils.isEmpty(getCurrentKey())) {
                            if (getContext() instanceof Activity) {
                                ((Activity) getContext()).finish();
                            }

                        } else {
                            GoodsDetailActivity.start(getContext(), dynamicBean.getCommodity());
                        }
                    }, Throwable::printStackTrace
                    );

        } else if (showKnowledge) {
            holder.setText(R.id.tv_goods_title, dynamicBean.getKnowledge().getTitle());
            holder.getImageViwe(R.id.iv_goods_icon).setImageResource(R.mipmap.ico_knowledge_white);
            holder.setVisible(R.id.fl_goods_container, View.VISIBLE);
            RxView.clicks(holder.getView(R.id.fl_goods_container)).throttleFirst(1, TimeUnit.SECONDS).filter(aVoid -> itemClickListener != null)

                    .subscribe(aVoid -> {
                        if (!TextUtils.isEmpty(getCurrentKey())) {
                            if (getContext() instanceof Activity) {
                                ((Activity) getContext()).finish();
                            }

                        } else {
                            KownledgeDetailActivity.start(getContext(), dynamicBean.getKnowledge());
                        }
                    }, Throwable::printStackTrace
                    );
        } else if (showInfo) {
            holder.setText(R.id.tv_goods_title, dynamicBean.getInfoBean().getTitle());
            holder.getImageViwe(R.id.iv_goods_icon).setImageResource(R.mipmap.ico_news_white);
            holder.setVisible(R.id.fl_goods_container, View.VISIBLE);
            RxView.clicks(holder.getView(R.id.fl_goods_container)).throttleFirst(1, TimeUnit.SECONDS).filter(aVoid -> itemClickListener != null)

                    .subscribe(aVoid -> {
                        if (!TextUtils.isEmpty(getCurrentKey())) {
                            if (getContext() instanceof Activity) {
                                ((Activity) getContext()).finish();
                            }

                        } else {
                            InfoDetailActivity.Companion.start(getContext(), dynamicBean.getInfoBean());
                        }
                    }, Throwable::printStackTrace
                    );
        } else if (showActivities) {
            holder.setText(R.id.tv_goods_title, dynamicBean.getActivitiesBean().getTitle());
            holder.getImageViwe(R.id.iv_goods_icon).setImageResource(R.mipmap.ico_video_activity);
            holder.setVisible(R.id.fl_goods_container, View.VISIBLE);
            RxView.clicks(holder.getView(R.id.fl_goods_container)).throttleFirst(1, TimeUnit.SECONDS).filter(aVoid -> itemClickListener != null)

                    .subscribe(aVoid -> {
                        if (!TextUtils.isEmpty(getCurrentKey())) {
                            if (getContext() instanceof Activity) {
                                ((Activity) getContext()).finish();
                            }

                        } else {
                            ActivitiesDetailActivity.Companion.start(getContext(), dynamicBean.getActivitiesBean());
                        }
                    }, Throwable::printStackTrace
                    );
        } else {
            // Hidden explicitly so a recycled row does not keep the previous post's card.
            holder.setVisible(R.id.fl_goods_container, View.GONE);
        }


    }

    /**
     * Uses the first topic only. A missing logo loads the pic_circle_bg resource instead, and that
     * resource is also the placeholder and the error image.
     */
    private void bindCircleInfo(DynamicDetailBean dynamicBean, RoundImageView ivTagHead, LinearLayout llCircleContainer) {
        if (dynamicBean.getTopics() != null && !dynamicBean.getTopics().isEmpty()) {
            llCircleContainer.setVisibility(View.VISIBLE);
            CircleListBean circleBean = dynamicBean.getTopics().get(0);
            Glide.with(mContext)
                    .load(circleBean.getLogo() != null ? circleBean.getLogo().getUrl() : R.mipmap.pic_circle_bg)
                    .apply(RequestOptions.errorOf(R.mipmap.pic_circle_bg).placeholder(R.mipmap.pic_circle_bg))
                    .into(ivTagHead);
        } else {
            llCircleContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public List<DynamicDetailBean> getPreloadItems(int position) {
        // A position past the end is clamped to the last index: with 5 items, position 7 preloads
        // item 4. One model is returned per position.
        return Collections.singletonList(getItem(position >= mDatas.size() ? mDatas.size() - 1 : position));
    }

    @Override
    public RequestBuilder getPreloadRequestBuilder(DynamicDetailBean item) {
        DynamicDetailBean.Video video = item.getVideo();
        String url = video.getResource() != null ? video.getResource().getUrl() : video.getUrl();
        if (video.getGlideUrl() == null) {
            if (video.getResource() != null) {
                String imageUrl = ImageUtils.getOssVideoCoverUrl(video.getResource().getVendor(), video.getResource().getUrl(), 0, 0, 0);
                video.setGlideUrl(ImageUtils.getImageResizeGlideUrl(video.getResource().getVendor(), imageUrl, 0, 0, 100));
            }
            if (video.getGlideUrl() == null && video.getCover() != null) {
                video.setGlideUrl(ImageUtils.getImageResizeGlideUrl(video.getCover().getVendor(), video.getCover().getUrl(), 0, 0, 100));
            }
        }
        return video.getResource() == null ? Glide.with(mContext).load(url) : Glide.with(mContext).load(video.getGlideUrl()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e,
                                        Object model,
                                        Target<Drawable> target,
                                        boolean isFirstResource) {

                return false;
            }

            @Override
            public boolean onResourceReady(Drawable
                                                   resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean
                                                   isFirstResource) {
                LogUtils.d("preload::" + video.getGlideUrl());

                return false;
            }
        });
    }

    /**
     * Returns the shared videoSize for every item, so all preloads use the last measured cover
     * size, or null before any cover with a resource has been measured.
     */
    @Override
    public int[] getPreloadSize(DynamicDetailBean item, int position, int payloadSize) {
        return videoSize;
    }

    /**
     * The base value 0 turns off the takeover branch in bindVideoItem. Subclasses that return a
     * value above 0 enable it, and that value is passed to the player through setState.
     */
    protected int getPlayState() {
        return 0;
    }

    /**
     * The base "" makes topic and linked-content taps open detail screens. Subclasses that return
     * a non-empty key make those taps finish the host Activity instead.
     */
    protected String getCurrentKey() {
        return "";
    }

    /**
     * A null or empty payload list refreshes all four parts. Otherwise each REFRESH_* key present
     * refreshes its own part, and several keys combine. REFRESH_CIRCLE_FOLLOW is not handled here;
     * convertWithPayloads handles it.
     */
    private void bindActionButtons(ViewHolder holder, DynamicDetailBean dynamicBean, List<Object> payloads) {
        TextView tvLike = holder.getTextView(R.id.tv_like);
        LottieAnimationView ivLike = holder.getView(R.id.iv_like);
        LottieAnimationView ivCollect = holder.getView(R.id.iv_follow);


        if (payloads == null || payloads.isEmpty()) {
            setFollowState(dynamicBean, ivCollect);
            setLikeState(dynamicBean, tvLike, ivLike);
            setCommentCount(holder, dynamicBean.getFeed_comment_count());
            setShareCount(holder, dynamicBean.getFeed_share_count());
        } else {
            if (payloads.contains(ITSListView.REFRESH_LIKE)) {
                setLikeState(dynamicBean, tvLike, ivLike);
            }
            if (payloads.contains(ITSListView.REFRESH_COMMENT)) {
                setCommentCount(holder, dynamicBean.getFeed_comment_count());
            }
            if (payloads.contains(ITSListView.REFRESH_SHARE)) {
                setShareCount(holder, dynamicBean.getFeed_share_count());
            }
            if (payloads.contains(ITSListView.REFRESH_USERFOLLOW)) {
                setFollowState(dynamicBean, ivCollect);
            }

        }
    }

    private void setCommentCount(ViewHolder holder, int feed_comment_count) {
        // A count of 0 shows the comment label; any other count goes through
        // ConvertUtils.numberConvert.
        holder.setText(R.id.tv_commented, feed_comment_count == 0 ? holder.getConvertView().getResources().getString(R.string.comment) : ConvertUtils.numberConvert(feed_comment_count));
    }

    private void setShareCount(ViewHolder holder, int feed_share_count) {
        // A count of 0 shows the share label; any other count goes through
        // ConvertUtils.numberConvert.
        holder.setText(R.id.tv_share, feed_share_count == 0 ? holder.getConvertView().getResources().getString(R.string.share) : ConvertUtils.numberConvert(feed_share_count));
    }

    private void setLikeState(DynamicDetailBean dynamicBean, TextView tvLike, LottieAnimationView ivLike) {
        // The static icon replaces any frame left from a tap animation, and the 2.5 speed applies
        // to the next animation played on this view.
        ivLike.setSpeed(2.5f);
        ivLike.setImageResource(dynamicBean.getHas_digg() ? R.mipmap.ico_video_zan_on : R.mipmap.ico_video_zan);

        tvLike.setText(dynamicBean.getFeed_digg_count() == 0 ? tvLike.getResources().getString(R.string.dig_str) : ConvertUtils.numberConvert(dynamicBean.getFeed_digg_count()));
    }

    private void setFollowState(DynamicDetailBean dynamicBean, LottieAnimationView ivCollect) {
        // The follow button is hidden for the viewer's own posts and for users the viewer already
        // follows; it is shown in every other case.
        boolean isVisible = !(dynamicBean.getUser_id() == AppApplication.getMyUserId() || dynamicBean.getUserInfoBean().isFollower());
        ivCollect.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        ivCollect.setSpeed(2.5f);
    }

    /**
     * Read during full binds, so it must be set before rows are bound for them to receive it.
     */
    public void setShareInterface(ZhiyiVideoView.ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    public void setClickEventListener(VideoListAdapter.OnClickEventListener clickEventListener) {
        this.clickEventListener = clickEventListener;
    }

    /**
     * Only the exit button's close tap goes through this listener.
     */
    interface OnClickEventListener {

        void onCloseClick();

        void onCatFollowClick(CircleListBean circleListBean);

        void onCommentClick(DynamicDetailBean dynamicBean);
    }

    /**
     * Receives an action code rather than an adapter position: 0 like, 2 comment, 3 share, 4 more
     * and 5 follow.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * Click streams read this when a tap happens, so it can be set or replaced at any time.
     */
    public void setItemClickListener(VideoListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Passed to each player during a full bind, so rows bound before this call keep the previous
     * listener.
     */
    public void setAutoCompletionListener(ZhiyiVideoView.onAutoCompletionListener autoCompletionListener) {
        this.autoCompletionListener = autoCompletionListener;
    }
}
