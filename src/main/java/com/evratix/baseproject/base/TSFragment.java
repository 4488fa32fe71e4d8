/*
 * Builds each screen's view in code as a vertical stack: an optional status bar spacer, an
 * optional tool bar, an optional divider, then a body FrameLayout that takes the remaining height.
 * Inside the body, the subclass's layout is stacked under an optional loading view, shade and
 * input bar, in that drawing order. The boolean hooks are read while this tree is built, so a
 * subclass must decide them before getContentView runs, not change them later. Snack bar messages
 * and tip pop-ups are kept one at a time, and both are closed when the view is destroyed.
 */
package com.evratix.baseproject.base;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.baseproject.R;
import com.evratix.baseproject.widget.InputLimitView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.base.BaseFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.UIUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;

import org.simple.eventbus.EventBus;

/**
 * The fragment of a screen: a status bar space, a tool bar with left, center and right items, a
 * divider, and the body layout, over which a loading view may lie. Subclasses switch the parts on
 * and off through the boolean hooks, and show short messages through the snack bar.
 */
public abstract class TSFragment<P extends IBasePresenter> extends BaseFragment<P> {

    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    protected TextView mToolbarRightLeft;
    protected View mToolbarContainer;
    protected View mDriver;
    protected View mStatusPlaceholderView;
    protected View mCenterLoadingView;
    /**
     * Only built when usePermisson returns true in onCreate; otherwise it stays null.
     */
    protected RxPermissions mRxPermissions;
    /**
     * The snack bar on show now; showSnack dismisses it before making a new one.
     */
    protected TSnackbar mSnackBar;
    protected SystemConfigBean mSystemConfigBean;
    protected InputLimitView mIlvComment;
    private View mShadowView;
    /**
     * The tip pop-up on show now; each new tip dismisses the last one first.
     */
    private ActionPopupWindow mTipPopupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (usePermisson()) {
            mRxPermissions = new RxPermissions(getActivity());
        }
        // The matching unregister in onDestroy checks useEventBus again, so the hook must return
        // the same value both times or the two calls fall out of step.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View getContentView() {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The spacer needs both hooks to be true; setUseStatusView lets a see-through screen skip
        // it and draw under the status bar.
        if (setUseSatusbar() && setUseStatusView()) {
            mStatusPlaceholderView = new View(getActivity());
            mStatusPlaceholderView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                    setStatusbarGrey() ? R.color.themeColor : R.color.white));
            // The spacer's height is the device status bar height, so the tool bar starts just
            // below it.
            root.addView(mStatusPlaceholderView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatuBarHeight(getActivity())));
        }
        if (showToolbar()) {
            View toolbar = mLayoutInflater.inflate(R.layout.toolbar_custom, root, false);
            toolbar.setBackgroundResource(setToolBarBackgroud());
            root.addView(toolbar);
            // Runs after the tool bar is added, so the mToolbar fields stay null when showToolbar
            // returns false; setCenterText and setRightText check for that.
            initDefaultToolBar(toolbar);
        }
        if (showToolBarDivider()) {
            mDriver = new View(getActivity());
            mDriver.setBackgroundResource(R.color.general_for_line);
            root.addView(mDriver, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.divider_line)));
        }
        // Children added to this FrameLayout later are drawn on top: the body layout first, then
        // loading, then the shade, then the input bar, so the bar stays above the shade.
        FrameLayout body = new FrameLayout(getActivity());
        body.setId(R.id.fl_ts_body);
        body.addView(mLayoutInflater.inflate(getBodyLayoutId(), body, false));
        if (setUseCenterLoading()) {
            mCenterLoadingView = mLayoutInflater.inflate(R.layout.view_center_loading, body, false);
            body.addView(mCenterLoadingView);
        }
        if (setUseShadowView()) {
            mShadowView = new View(getActivity());
            mShadowView.setBackgroundColor(0x80000000);
            mShadowView.setVisibility(View.GONE);
            mShadowView.setOnClickListener(v -> onShadowViewClick());
            body.addView(mShadowView);
        }
        if (setUseInputCommentView()) {
            mIlvComment = new InputLimitView(getActivity());
            mIlvComment.setVisibility(View.GONE);
            mIlvComment.setOnSendClickListener(this::onSendClick);
            body.addView(mIlvComment, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // Height 0 with weight 1 makes the body fill whatever height the spacer, tool bar and
        // divider leave.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void initDefaultToolBar(View toolbar) {
        mToolbarContainer = toolbar;
        mToolbarLeft = toolbar.findViewById(R.id.tv_toolbar_left);
        mToolbarCenter = toolbar.findViewById(R.id.tv_toolbar_center);
        mToolbarRight = toolbar.findViewById(R.id.tv_toolbar_right);
        mToolbarRightLeft = toolbar.findViewById(R.id.tv_toolbar_right_left);
        mToolbarLeft.setText(setLeftTitle());
        mToolbarCenter.setText(setCenterTitle());
        mToolbarRight.setText(setRightTitle());
        mToolbarRightLeft.setText(setRightLeftTitle());
        // A resource id of 0 means no image, so that side keeps just its text; by default the left
        // item shows the back image.
        if (setLeftImg() != 0) {
            setToolBarLeftImage(setLeftImg());
        }
        if (setRightImg() != 0) {
            setToolBarRightImage(setRightImg());
        }
        // Clicks are routed to the overridable hooks, so a subclass changes behaviour without
        // touching the views.
        mToolbarLeft.setOnClickListener(v -> setLeftClick());
        mToolbarRight.setOnClickListener(v -> setRightClick());
        mToolbarRightLeft.setOnClickListener(v -> setRightLeftClick());
    }

    /**
     * 子类可先调用 super 再布置自己的视图
     */
    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
    }

    protected boolean showToolbar() {
        return true;
    }

    protected boolean showToolBarDivider() {
        return true;
    }

    /**
     * Whether the screen reserves the status bar's height itself.
     */
    protected boolean setUseSatusbar() {
        return false;
    }

    protected boolean setUseStatusView() {
        return true;
    }

    protected boolean setStatusbarGrey() {
        return true;
    }

    protected boolean setUseCenterLoading() {
        return false;
    }

    /**
     * Whether the screen shows the view that celebrates a reward.
     */
    protected boolean setUseRewardSuccessView() {
        return false;
    }

    /**
     * Whether the screen has the input bar (mIlvComment) that showCommentView opens.
     */
    protected boolean setUseInputCommentView() {
        return false;
    }

    /**
     * Whether a shade lies over the body while the input bar is open.
     */
    protected boolean setUseShadowView() {
        return false;
    }

    /**
     * Opens the input bar (and the shade), or closes them and empties the input.
     */
    protected void showCommentView(boolean show) {
        // The shade exists only when setUseShadowView returned true, hence the null check.
        if (mShadowView != null) {
            mShadowView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // Needs setUseInputCommentView to have returned true, since mIlvComment is only built
        // then.
        mIlvComment.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mIlvComment.getEtContent().requestFocus();
        } else {
            // Closing clears the typed text as well as hiding the keyboard, so the next open
            // starts with an empty input.
            mIlvComment.getEtContent().setText("");
            DeviceUtils.hideSoftKeyboard(getActivity(), mIlvComment.getEtContent());
        }
    }

    protected void onSendClick(View v, String text) {
    }

    protected void onShadowViewClick() {
    }

    protected boolean usePermisson() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    protected String setLeftTitle() {
        return "";
    }

    protected String setCenterTitle() {
        return "";
    }

    protected String setRightTitle() {
        return "";
    }

    protected String setRightLeftTitle() {
        return "";
    }

    protected int setLeftImg() {
        return R.mipmap.topbar_back;
    }

    protected int setRightImg() {
        return 0;
    }

    protected void setLeftClick() {
        // Goes through the activity's own back handling instead of finishing directly.
        getActivity().onBackPressed();
    }

    /**
     * Back pressed on the host activity, which hands it to its fragment: the screen closes.
     */
    public void onBackPressed() {
        // Finishes the host activity outright, whatever else is on the screen.
        mActivity.finish();
    }

    protected void setRightClick() {
    }

    protected void setRightLeftClick() {
    }

    protected void setCenterText(String centerText) {
        if (mToolbarCenter != null) {
            mToolbarCenter.setText(centerText);
        }
    }

    protected void setRightText(String rightText) {
        if (mToolbarRight != null) {
            mToolbarRight.setText(rightText);
        }
    }

    protected void setToolBarLeftImage(@DrawableRes int resImg) {
        // Forwards color 0 to the two-argument form.
        setToolBarLeftImage(resImg, 0);
    }

    protected void setToolBarLeftImage(@DrawableRes int resImg, @ColorInt int color) {
        // Only valid when the tool bar was built, since mToolbarLeft is null otherwise.
        mToolbarLeft.setCompoundDrawables(UIUtils.getCompoundDrawables(getActivity(), resImg, color), null, null, null);
    }

    protected void setToolBarRightImage(@DrawableRes int resImg) {
        setToolBarRightImage(resImg, 0);
    }

    protected void setToolBarRightImage(@DrawableRes int resImg, @ColorInt int color) {
        mToolbarRight.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(getActivity(), resImg, color), null);
    }

    protected void setToolBarRightLeftImage(@DrawableRes int resImg) {
        setToolBarRightLeftImage(resImg, 0);
    }

    protected void setToolBarRightLeftImage(@DrawableRes int resImg, @ColorInt int color) {
        mToolbarRightLeft.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(getActivity(), resImg, color), null);
    }

    /**
     * For a screen under a see-through status bar: the tool bar grows by the status bar's height
     * and keeps its items below it.
     */
    protected void setToolbarPaddingTopStatusBar() {
        if (mToolbarContainer != null) {
            int statusBarHeight = DeviceUtils.getStatuBarHeight(getActivity());
            // Example: with a 144px tool bar and a 72px status bar, the height becomes 216px and
            // the top padding is 72px, so the items keep their 144px below the status bar.
            mToolbarContainer.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.toolbar_height) + statusBarHeight;
            mToolbarContainer.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    protected int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getActivity(), colorRes);
    }

    /**
     * Asks to confirm a deletion: the tip is the item that confirms, then listener runs.
     */
    public void showDeleteTipPopupWindow(String tipStr, ActionPopupWindow.ItemClickListener listener, boolean isFocus) {
        showTipPopupWindow(ActionPopupWindow.builder()
                .isFocus(isFocus)
                .isOutsideTouch(isFocus)
                .item1Str(tipStr)
                .item1ClickListener(() -> {
                    // Hides the tip before running the listener, so the listener sees no tip still
                    // open.
                    mTipPopupWindow.hide();
                    listener.onItemClicked();
                })
                .bottomStr(getString(android.R.string.cancel)));
    }

    /**
     * Tells why something can't be done.
     */
    public void showAuditTipPopupWindow(String tipStr) {
        showTipPopupWindow(ActionPopupWindow.builder()
                .desStr(tipStr)
                .bottomStr(getString(android.R.string.ok)));
    }

    private void showTipPopupWindow(ActionPopupWindow.Builder builder) {
        dismissPop(mTipPopupWindow);
        // Every tip gets a bottom button that only hides it; the deletion tip's confirm action
        // runs from item1 instead.
        mTipPopupWindow = builder.with(mActivity)
                .bottomClickListener(() -> mTipPopupWindow.hide())
                .build();
        mTipPopupWindow.show();
    }

    /**
     * The height taken above the body.
     */
    protected int getstatusbarAndToolbarHeight() {
        // Always adds the status bar height, whether or not this screen built its spacer.
        return DeviceUtils.getStatuBarHeight(getActivity()) + getResources().getDimensionPixelSize(R.dimen.toolbar_height);
    }

    protected void showLoadingView() {
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void closeLoadingView() {
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.GONE);
        }
    }

    protected void showLeftTopLoading() {
    }

    protected void hideLeftTopLoading() {
    }

    public void showSnackSuccessMessage(String message) {
        showSnack(Prompt.SUCCESS, message);
    }

    public void showSnackErrorMessage(String message) {
        showSnack(Prompt.ERROR, message);
    }

    public void showSnackWarningMessage(String message) {
        showSnack(Prompt.WARNING, message);
    }

    public void showSnackLoadingMessage(String message) {
        showSnack(Prompt.LOADING, message);
    }

    public void dismissSnackBar() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        showSnackSuccessMessage(message);
    }

    private void showSnack(Prompt prompt, String message) {
        // Nothing shows before the view exists or after it is gone, nor for an empty message,
        // since a snack bar needs a view to attach to.
        if (getView() == null || TextUtils.isEmpty(message)) {
            return;
        }
        dismissSnackBar();
        // Loading messages stay until dismissed, while the others close after the short duration.
        mSnackBar = TSnackbar.make(getView(), message, prompt == Prompt.LOADING ? TSnackbar.LENGTH_INDEFINITE : TSnackbar.LENGTH_SHORT)
                .setPromptThemBackground(prompt)
                .addCallback(new TSnackbar.Callback() {
                    @Override
                    public void onDismissed(TSnackbar snackbar, int event) {
                        // Only a timeout reaches the hook; a loading message never times out, so
                        // it never triggers snackViewDismissWhenTimeOut.
                        if (event == TSnackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                            snackViewDismissWhenTimeOut(prompt, message);
                        }
                    }
                });
        mSnackBar.show();
    }

    /**
     * A message that was left to time out has gone.
     */
    protected void snackViewDismissWhenTimeOut(Prompt prompt) {
    }

    protected void snackViewDismissWhenTimeOut(Prompt prompt, String message) {
        // By default forwards to the one-argument hook, so a subclass may override whichever form
        // it needs.
        snackViewDismissWhenTimeOut(prompt);
    }

    public void dismissPop(PopupWindow popupWindow) {
        // Dismisses only a window that exists and is showing, so null or already closed windows
        // are fine to pass.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Pop-up and snack bar are closed while the view they are tied to still exists, before
        // super tears the view down.
        dismissPop(mTipPopupWindow);
        dismissSnackBar();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
