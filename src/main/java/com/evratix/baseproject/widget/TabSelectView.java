/*
 * Inflates a bar with a left icon, a tab container, right text and a divider. The tab options come
 * through setters and must be set before initTabView, since only that call and later selections
 * read them. initTabView builds one TextView per title and links tabs and pager both ways: a tap
 * sets the pager's page, and each page change restyles every tab through selectTab. The pager's
 * adapter decides the page count, while the titles decide the tab count.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.R;

import java.util.List;

/**
 * 与 ViewPager 联动的标签栏：左侧返回按钮、中间标签（选中的标签变色并带下划线）、右侧文字、底部分割线
 */
public class TabSelectView extends RelativeLayout {

    /** 下划线与标签等宽；其他值时与文字等宽 */
    public static final int MODE_MATCH_EDGE = 0;

    private final ImageView mIvLeft;
    private final LinearLayout mTabContainer;
    private final TextView mTvRight;
    private final View mDivider;
    /**
     * Pixel amounts used when drawing the selected tab's underline.
     */
    private int mXOffset;
    private int mYOffset;
    /**
     * These two hold resource ids, not sizes, and are resolved on each selectTab call.
     */
    private int mTabChoosedTextSize = R.dimen.tab_select_text_size;
    private int mDefaultTabLinehegiht = R.integer.tab_select_line_height;
    private boolean mAdjustMode;
    private int mTabSpacing;
    private int mIndicatorMode = MODE_MATCH_EDGE;

    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tab_select, this);
        mIvLeft = findViewById(R.id.iv_tab_left);
        mTabContainer = findViewById(R.id.rl_indicator_container);
        mTvRight = findViewById(R.id.tv_tab_right);
        mDivider = findViewById(R.id.v_tab_divider);
    }

    /**
     * 按标题建立标签，点击标签切换页面，页面切换时更新选中的标签
     */
    public void initTabView(ViewPager viewPager, List<String> titles) {
        // Clearing first lets initTabView be called again with new titles.
        mTabContainer.removeAllViews();
        // Adjust mode stretches the container and gives each tab zero width with weight 1, so
        // three tabs each take a third; otherwise each tab is as wide as its text plus padding.
        mTabContainer.getLayoutParams().width = mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(mTabSpacing, 0, mTabSpacing, 0);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            mTabContainer.addView(tab, mAdjustMode ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Styles the tabs for the pager's current page right away, since onPageSelected fires only
        // on later changes.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        // Used to convert the dp height from the integer resource into pixels.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.themeColor : R.color.normal_for_assist_text));
            // Unselected tabs always use tab_select_text_size; only the selected size can be
            // configured.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(selected ? mTabChoosedTextSize : R.dimen.tab_select_text_size));
            ColorDrawable line = null;
            if (selected) {
                line = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.themeColor));
                // Underline width is the measured text width plus both paddings in
                // MODE_MATCH_EDGE, minus mXOffset on each side: text 60, spacing 10 and offset 5
                // give 60 + 20 - 10 = 70.
                int width = (int) tab.getPaint().measureText(tab.getText().toString()) + (mIndicatorMode == MODE_MATCH_EDGE ? 2 * mTabSpacing : 0);
                // Height is the resource value times density, so 2 at density 3 gives 6 px.
                line.setBounds(0, 0, width - 2 * mXOffset, (int) (getResources().getInteger(mDefaultTabLinehegiht) * density));
            }
            // Passing null on unselected tabs removes the old underline, so only one tab shows it
            // at a time.
            tab.setCompoundDrawables(null, null, null, line);
            // The compound drawable padding turns mYOffset into the gap between the text and the
            // underline.
            tab.setCompoundDrawablePadding(mYOffset);
        }
    }

    public void setLeftClickListener(Fragment fragment, TabLeftRightClickListener listener) {
        // This replaces any earlier click handler on the left icon.
        mIvLeft.setOnClickListener(v -> listener.buttonClick());
    }

    /** 0 隐藏左侧按钮 */
    public void setLeftImg(int resId) {
        mIvLeft.setImageResource(resId);
        // Passing 0 also clears the image before hiding it.
        mIvLeft.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public TextView getRightTextView() {
        return mTvRight;
    }

    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDividerBackgroundRes(int resId) {
        mDivider.setBackgroundResource(resId);
    }

    public int getXOffset() {
        return mXOffset;
    }

    public void setXOffset(int xOffset) {
        mXOffset = xOffset;
    }

    public int getYOffset() {
        return mYOffset;
    }

    public void setYOffset(int yOffset) {
        mYOffset = yOffset;
    }

    /** 选中标签文字大小的 dimen 资源 */
    public int getTabChoosedTextSize() {
        return mTabChoosedTextSize;
    }

    public void setTabChoosedTextSize(int dimenRes) {
        mTabChoosedTextSize = dimenRes;
    }

    /** 下划线高度（dp）的 integer 资源 */
    public int getDefaultTabLinehegiht() {
        return mDefaultTabLinehegiht;
    }

    public void setDefaultTabLinehegiht(int integerRes) {
        mDefaultTabLinehegiht = integerRes;
    }

    /** true 时标签平分宽度 */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setTabSpacingStart(int tabSpacing) {
        mTabSpacing = tabSpacing;
    }

    public void setIndicatorMode(int indicatorMode) {
        mIndicatorMode = indicatorMode;
    }

    public interface TabLeftRightClickListener {
        void buttonClick();
    }
}
