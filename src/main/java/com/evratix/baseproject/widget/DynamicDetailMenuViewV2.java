/*
 * Extends the dynamic-detail menu bar with a circle header (avatar, name, follow button), a reward
 * button, a comment entry and an adopt badge, inflated from its own layout. getLyaoutId supplies
 * that layout, initChildView looks up the extra views, and initListener adds throttled click
 * streams that report to the inherited mOnItemListener with an item index. setItemState restyles
 * one menu item from a checked flag, where index 0 drives a like animation and index 4 uses a
 * background instead of an icon. showCircleState and the small setters switch parts of the bar on
 * or off for the current dynamic.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.R;
import com.evratix.common.utils.SkinUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * @Describe 动态详情V2 版本菜单栏
 */
public class DynamicDetailMenuViewV2 extends DynamicDetailMenuView {

    /**
     * These views stay null until initChildView assigns them, so the listeners and setters below
     * depend on it having run first.
     */
    protected TextView mTvCircleName, mTvCircleFollow, mTvComment;
    protected ImageView mIvCircleAvatar, mIvAdopt;
    protected View mFollow, mReward, mCircleView, mAdoptContianer;
    protected View mFlMenuComment;

    public DynamicDetailMenuViewV2(Context context) {
        super(context);
    }

    public DynamicDetailMenuViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLyaoutId() {
        return R.layout.view_dynamic_detail_menuv2;
    }

    @Override
    protected void initChildView() {
        mFollow = findViewById(R.id.fl_follow);
        mReward = findViewById(R.id.fl_reward);
        mTvCircleFollow = (TextView) findViewById(R.id.tv_follow);
        mIvCircleAvatar = (ImageView) findViewById(R.id.iv_tag_head);
        mTvCircleName = (TextView) findViewById(R.id.tv_name);
        mTvComment = (TextView) findViewById(R.id.tv_comment);
        mCircleView = findViewById(R.id.ll_circle_container);
        mAdoptContianer = findViewById(R.id.ll_dynamic_detail_adopt);
        mIvAdopt = (ImageView) findViewById(R.id.iv_dynamic_detail_adopt);
        mFlMenuComment = findViewById(R.id.fl_menu_comment);
    }

    @Override
    protected void initListener() {
        // Calling the parent first keeps whatever listeners it registers before these extra
        // streams are added.
        super.initListener();
        // Avatar taps are reported as index 5, reusing the like container and like image as view
        // arguments; throttleFirst passes only the first click in each one-second window, so a
        // double tap fires once.
        RxView
                .clicks(mIvCircleAvatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnItemListener != null) {
                            mOnItemListener.onItemClick((ViewGroup) mLlDynamicDetailLike, mIvDynamicDetailLike, 5);
                        }
                    }
                });
        // The comment text reports index 1 with the comment container as its parent view.
        RxView
                .clicks(mTvComment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnItemListener != null) {
                            mOnItemListener.onItemClick((ViewGroup) mLlDynamicDetailComment, mTvComment, 1);
                        }
                    }
                });

        // The reward button reports index 2, passing the share container and share image.
        RxView.clicks(mReward).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnItemListener != null) {
                            mOnItemListener.onItemClick((ViewGroup) mLlDynamicDetailShare, mIvDynamicDetailShare, 2);
                        }

                    }
                });
        // The follow button reports index 4, passing the edit container and edit image.
        RxView.clicks(mFollow).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnItemListener != null) {
                            mOnItemListener.onItemClick((ViewGroup) mLlDynamicDetailEdit, mIvDynamicDetailEdit, 4);
                        }
                    }
                });
    }

    /**
     * 设置每个 item 的状态
     *
     * @param state   状态
     * @param layout  每个 item 的父布局
     * @param imge    item 的图片
     * @param text    item 的文字
     * @param i       item 的位置下标
     * @param setText 是否需要设置文字
     */
    @Override
    protected void setItemState(boolean state, View layout, ImageView imge, TextView text, int i, boolean setText) {
        // A -1 normal resource marks an empty slot, which is hidden: INVISIBLE keeps its space
        // when a placeholder is needed, GONE collapses it. An index at or past the array length
        // skips this check and is styled as a normal item.
        if (i < mImageNormalResourceIds.length && mImageNormalResourceIds[i] == -1) {
            if (isNeedPlaceholder()) {
                layout.setVisibility(INVISIBLE);
            } else {
                layout.setVisibility(GONE);
            }
        } else {
            if (state) {
                // The checked colour is set for every item, then index 0 overrides it with the
                // skin's liked colour.
                text.setTextColor(ContextCompat.getColor(getContext(), mTextCheckedColor));
                if (i == 0) {// 特殊处理第一位，设置状态
                    text.setTextColor(SkinUtils.getColor(R.color.feed_liked));
                    // isClick is consumed here, so only a click-driven change plays the like
                    // animation once; a later refresh in the liked state only loads the dislike
                    // animation without playing it.
                    if (isClick) {
                        mIvDynamicDetailLike.setAnimation(R.raw.like);
                        mIvDynamicDetailLike.playAnimation();
                        isClick = false;
                    } else {
                        mIvDynamicDetailLike.setAnimation(R.raw.dislike);
                    }
                } else if (4 == i) {
                    // Index 4 draws its checked resource as the text's background with white text,
                    // so imge is not touched for this slot.
                    text.setBackgroundResource(mImageCheckedResourceIds[i]);
                    text.setTextColor(Color.WHITE);
                } else {
                    imge.setImageResource(mImageCheckedResourceIds[i]);
                }

            } else {
                // The unchecked branch mirrors the checked one: index 0 plays dislike only after a
                // click, and index 4 switches to its normal background with black text.
                text.setTextColor(ContextCompat.getColor(getContext(), mTextNormalColor));
                if (i == 0) {// 特殊处理第一位，设置状态
                    if (isClick) {
                        mIvDynamicDetailLike.setAnimation(R.raw.dislike);
                        mIvDynamicDetailLike.playAnimation();
                        isClick = false;
                    } else {
                        mIvDynamicDetailLike.setAnimation(R.raw.like);
                    }
                } else if (4 == i) {
                    text.setBackgroundResource(mImageNormalResourceIds[i]);
                    text.setTextColor(Color.BLACK);
                } else {
                    imge.setImageResource(mImageNormalResourceIds[i]);
                }
            }
            // The label is replaced only when requested and mTexts has an entry for this index.
            if (setText && i < mTexts.length) {
                text.setText(mTexts[i]);
            }
        }
    }

    /**
     * 切换状态
     *
     * @param isCircle true 是圈子动态，false 是全部动态
     * @param hideFollow 为 true 时不显示关注与打赏按钮
     * @param circleName 圈子名
     * @param circleHead 圈子头像
     */
    public void showCircleState(boolean isCircle, boolean hideFollow, String circleName, String circleHead) {
        // Circle mode shows the circle header and hides the comment text; other dynamics get the
        // reverse.
        mCircleView.setVisibility(isCircle ? VISIBLE : GONE);
        mTvComment.setVisibility(isCircle ? GONE : VISIBLE);
        // Passing false does not re-show follow and reward; they keep whatever visibility they
        // already had.
        if(hideFollow){
            mFollow.setVisibility(GONE);
            mReward.setVisibility(GONE);
        }
        // A null or empty name leaves the previous name in place.
        if (!TextUtils.isEmpty(circleName)) {
            mTvCircleName.setText(circleName);
        }
        // The avatar loads only in circle mode, showing the placeholder while loading and the
        // error drawable if the load fails.
        if (isCircle) {
            Glide.with(mCircleView.getContext())
                    .load(circleHead)
                    .apply(new RequestOptions().placeholder(R.drawable.shape_default_image)
                    .error(R.drawable.shape_default_error_image))
                    .into(mIvCircleAvatar);
        }
    }

    /**
     * 设置关注按钮文案
     *
     * @param followText 按钮文案
     */
    public void setCircleFollowButtonText(String followText) {
        mTvCircleFollow.setText(followText);
    }

    public void setAdoptImageResource(@DrawableRes int id) {
        mIvAdopt.setImageResource(id);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setAdoptContainerVisible(int visible) {
        mAdoptContianer.setVisibility(visible);
    }

    /**
     * Shows or hides the comment input frame; takes a View visibility constant.
     */
    public void setcommentIpunt(int visible) {
        mFlMenuComment.setVisibility(visible);
    }
}
