/*
 * Finds each view the login fragment needs in an inflated layout, stores it in the fragment's
 * fields, and clears those fields again on unbind. The constructor resolves every id with Butter
 * Knife's Utils helpers, which throw if a required view is missing or has the wrong type. It also
 * attaches a debounced click listener to the look-around text that forwards to the fragment's
 * onClick. Call unbind once, after construction: it nulls each field, detaches that listener and
 * clears target, so a second call throws.
 */
package com.evratix.thinksnsplus.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value here marks the bindings
   * as already cleared.
   */
  protected T target;

  /**
   * Kept separately so unbind can still remove the click listener after it has nulled the
   * fragment's mTvLookAround field.
   */
  private View lookAroundView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBtLoginLogin = Utils.findRequiredViewAsType(source, R.id.bt_login_login, "field 'mBtLoginLogin'", LoadingButton.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    // The view is looked up once without a cast because it is both a field and a click target; the
    // description string names both so a missing-view error reports either use.
    view = Utils.findRequiredView(source, R.id.tv_look_around, "field 'mTvLookAround' and method 'onClick'");
    target.mTvLookAround = Utils.castView(view, R.id.tv_look_around, "field 'mTvLookAround'", TextView.class);
    lookAroundView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-arms, so rapid taps
    // do not call onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvLoginByWechat = Utils.findRequiredViewAsType(source, R.id.tv_wx_login, "field 'mTvLoginByWechat'", TextView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mEtCompleteInput = Utils.findRequiredViewAsType(source, R.id.et_complete_input, "field 'mEtCompleteInput'", AppCompatAutoCompleteTextView.class);
    target.mTvLoginByQq = Utils.findRequiredViewAsType(source, R.id.tv_login_by_qq, "field 'mTvLoginByQq'", TextView.class);
    target.mTvLoginByWeibo = Utils.findRequiredViewAsType(source, R.id.tv_login_by_weibo, "field 'mTvLoginByWeibo'", TextView.class);
    target.mTvVerifyLogin = Utils.findRequiredViewAsType(source, R.id.tv_verify_login, "field 'mTvVerifyLogin'", TextView.class);
    // This is the only view bound as a plain View, so no type check is made for it.
    target.mFlPlaceholder = Utils.findRequiredView(source, R.id.fl_placeholder, "field 'mFlPlaceholder'");
    target.mRlLoginByVertify = Utils.findRequiredViewAsType(source, R.id.rl_login_by_vertify, "field 'mRlLoginByVertify'", RelativeLayout.class);
    target.mEtLoginVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_vertify_code, "field 'mEtLoginVertifyCode'", EditText.class);
    target.mBtLoginSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode'", TextView.class);
    target.mTvLoginWelcome = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome, "field 'mTvLoginWelcome'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mIvExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'mIvExit'", ImageView.class);
    target.mRlTouristorContainer = Utils.findRequiredViewAsType(source, R.id.rl_touristor_container, "field 'mRlTouristorContainer'", RelativeLayout.class);
    target.mLlPsdContainer = Utils.findRequiredViewAsType(source, R.id.ll_psd_container, "field 'mLlPsdContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach lookAroundView after it was set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mBtLoginLogin = null;
    target.mTvErrorTip = null;
    target.mTvLookAround = null;
    target.mTvLoginByWechat = null;
    target.mIvClear = null;
    target.mEtCompleteInput = null;
    target.mTvLoginByQq = null;
    target.mTvLoginByWeibo = null;
    target.mTvVerifyLogin = null;
    target.mFlPlaceholder = null;
    target.mRlLoginByVertify = null;
    target.mEtLoginVertifyCode = null;
    target.mBtLoginSendVertifyCode = null;
    target.mTvLoginWelcome = null;
    target.mIvVertifyLoading = null;
    target.mIvExit = null;
    target.mRlTouristorContainer = null;
    target.mLlPsdContainer = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    lookAroundView.setOnClickListener(null);
    lookAroundView = null;

    // Cleared last because this null is what the guard above tests on any later call.
    this.target = null;
  }
}
