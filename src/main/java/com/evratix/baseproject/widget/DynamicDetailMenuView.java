/*
 * Base for a five-slot bottom bar whose subclasses supply the layout, extra view setup and the
 * look of each slot. The constructor inflates the layout and binds the slot views into parallel
 * arrays indexed by position. It then runs initChildView, initListener and a first refresh of
 * every slot. Later, setItemTextAndStatus stores a slot's text and checked flag and hands the slot
 * to setItemState, while taps go to one OnItemClickListener with the slot's image and index.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evratix.baseproject.R;

/**
 * @Describe 动态详情底部菜单栏：0 点赞，1 评论，2 分享，3 更多，4 编辑
 */
public abstract class DynamicDetailMenuView extends FrameLayout {

    protected View mLlDynamicDetailLike, mLlDynamicDetailComment, mLlDynamicDetailShare, mLlDynamicDetailMore, mLlDynamicDetailEdit;
    protected LottieAnimationView mIvDynamicDetailLike;
    protected ImageView mIvDynamicDetailComment, mIvDynamicDetailShare, mIvDynamicDetailMore, mIvDynamicDetailEdit;
    /**
     * mTvs, mLayouts, mImages, mTexts and mStates are parallel arrays of length 5, where index i
     * in each is the same slot; a new slot must be added to all of them.
     */
    private final TextView[] mTvs = new TextView[5];
    private View[] mLayouts;
    private ImageView[] mImages;
    /**
     * Indexed by slot like the view arrays; this class never reads them, leaving their use to
     * subclasses.
     */
    protected int[] mImageNormalResourceIds = {0, R.mipmap.ico_menu_comment, R.mipmap.ico_menu_share, R.mipmap.ico_menu_more, R.drawable.shape_menu_follow};
    protected int[] mImageCheckedResourceIds = {0, R.mipmap.ico_menu_comment, R.mipmap.ico_menu_share, R.mipmap.ico_menu_more, R.drawable.shape_menu_followed};
    protected String[] mTexts = new String[5];
    private final boolean[] mStates = new boolean[5];
    /**
     * These hold color resource ids, not color values.
     */
    protected int mTextNormalColor = R.color.normal_for_assist_text;
    protected int mTextCheckedColor = R.color.themeColor;
    /** 点击引起的状态变化才播放点赞动画 */
    protected boolean isClick;
    protected OnItemClickListener mOnItemListener;

    public DynamicDetailMenuView(Context context) {
        this(context, null);
    }

    public DynamicDetailMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLyaoutId and initChildView run inside this constructor, before any subclass field
        // initializers, so they must not depend on subclass fields.
        LayoutInflater.from(context).inflate(getLyaoutId(), this);
        mLlDynamicDetailLike = findViewById(R.id.ll_dynamic_detail_like);
        mLlDynamicDetailComment = findViewById(R.id.ll_dynamic_detail_comment);
        mLlDynamicDetailShare = findViewById(R.id.ll_dynamic_detail_share);
        mLlDynamicDetailMore = findViewById(R.id.ll_dynamic_detail_more);
        mLlDynamicDetailEdit = findViewById(R.id.ll_dynamic_detail_edit);
        mIvDynamicDetailLike = findViewById(R.id.iv_dynamic_detail_like);
        mIvDynamicDetailComment = findViewById(R.id.iv_dynamic_detail_comment);
        mIvDynamicDetailShare = findViewById(R.id.iv_dynamic_detail_share);
        mIvDynamicDetailMore = findViewById(R.id.iv_dynamic_detail_more);
        mIvDynamicDetailEdit = findViewById(R.id.iv_dynamic_detail_edit);
        mTvs[0] = findViewById(R.id.tv_dynamic_detail_like);
        mTvs[1] = findViewById(R.id.tv_dynamic_detail_comment);
        mTvs[2] = findViewById(R.id.tv_dynamic_detail_share);
        mTvs[3] = findViewById(R.id.tv_dynamic_detail_more);
        mTvs[4] = findViewById(R.id.tv_dynamic_detail_edit);
        mLayouts = new View[]{mLlDynamicDetailLike, mLlDynamicDetailComment, mLlDynamicDetailShare, mLlDynamicDetailMore, mLlDynamicDetailEdit};
        mImages = new ImageView[]{mIvDynamicDetailLike, mIvDynamicDetailComment, mIvDynamicDetailShare, mIvDynamicDetailMore, mIvDynamicDetailEdit};
        // The arrays above must be filled before initListener and refresh index into them.
        initChildView();
        initListener();
        for (int i = 0; i < mTvs.length; i++) {
            refresh(i);
        }
    }

    protected abstract int getLyaoutId();

    protected abstract void initChildView();

    protected void initListener() {
        for (int i = 0; i < mLayouts.length; i++) {
            final int position = i;
            mLayouts[i].setOnClickListener(v -> {
                // Each tap overwrites isClick, setting it true for the like slot and false for any
                // other; it keeps that value until the next tap.
                isClick = position == 0;
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick((ViewGroup) v, mImages[position], position);
                }
            });
        }
    }

    protected boolean isNeedPlaceholder() {
        return true;
    }

    /**
     * 设置某一项的文字与选中状态
     */
    public void setItemTextAndStatus(String text, boolean checked, int position) {
        // position must be 0 to 4, or the array writes throw ArrayIndexOutOfBoundsException.
        mTexts[position] = text;
        mStates[position] = checked;
        refresh(position);
    }

    private void refresh(int i) {
        // setText is false while a slot's text is null, which holds for every slot in the
        // constructor's first refresh unless initChildView fills mTexts.
        setItemState(mStates[i], mLayouts[i], mImages[i], mTvs[i], i, mTexts[i] != null);
    }

    protected abstract void setItemState(boolean state, View layout, ImageView imge, TextView text, int i, boolean setText);

    public void setOnItemClickListener(OnItemClickListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View v, int position);
    }
}
