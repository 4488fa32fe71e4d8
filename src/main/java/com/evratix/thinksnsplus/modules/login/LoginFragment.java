/*
 * Login page with two modes, password and phone code, switched by one toggle and recorded in
 * mIsVerifyLogin. Each mode hides the other's inputs, and the login button reads from whichever
 * pair is visible, so the presenter gets the fields of the current mode. Third-party buttons pass
 * a provider constant to the presenter. The presenter answers through the view methods, which set
 * error text, the button's loading animation or the code spinner, or finish the activity.
 */
package com.evratix.thinksnsplus.modules.login;

import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.third_platform.ThirdPlatformSignIn;
import com.evratix.thinksnsplus.modules.third_platform.complete.CompleteAccountActivity;

/**
 * 登录页：账号密码登录与手机验证码登录切换，第三方平台登录，游客随便看看
 */
public class LoginFragment extends TSFragment<LoginContract.Presenter> implements LoginContract.View {

    EditText mEtLoginPhone;
    EditText mEtLoginPassword;
    LoadingButton mBtLoginLogin;
    TextView mTvErrorTip;
    TextView mTvLookAround;
    TextView mTvLoginByWechat;
    ImageView mIvClear;
    AppCompatAutoCompleteTextView mEtCompleteInput;
    TextView mTvLoginByQq;
    TextView mTvLoginByWeibo;
    TextView mTvVerifyLogin;
    View mFlPlaceholder;
    RelativeLayout mRlLoginByVertify;
    EditText mEtLoginVertifyCode;
    TextView mBtLoginSendVertifyCode;
    TextView mTvLoginWelcome;
    ImageView mIvVertifyLoading;
    ImageView mIvExit;
    RelativeLayout mRlTouristorContainer;
    LinearLayout mLlPsdContainer;

    /**
     * False in password mode and true in phone-code mode; read on every login tap.
     */
    private boolean mIsVerifyLogin;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Clears only the account field; the password is left as typed.
        mIvClear.setOnClickListener(v -> mEtCompleteInput.setText(""));
        mIvExit.setOnClickListener(v -> mActivity.finish());
        mTvVerifyLogin.setOnClickListener(v -> switchLoginType(!mIsVerifyLogin));
        mBtLoginSendVertifyCode.setOnClickListener(v -> mPresenter.getVertifyCode(mEtLoginPhone.getText().toString().trim()));
        // The account or phone is trimmed, but the password or code is sent as entered, so spaces
        // inside a password are kept.
        mBtLoginLogin.setOnClickListener(v -> mPresenter.login(
                (mIsVerifyLogin ? mEtLoginPhone : mEtCompleteInput).getText().toString().trim(),
                (mIsVerifyLogin ? mEtLoginVertifyCode : mEtLoginPassword).getText().toString(), mIsVerifyLogin));
        mTvLoginByWechat.setOnClickListener(v -> mPresenter.loginByThird(ThirdPlatformSignIn.WEIXIN));
        mTvLoginByQq.setOnClickListener(v -> mPresenter.loginByThird(ThirdPlatformSignIn.QQ));
        mTvLoginByWeibo.setOnClickListener(v -> mPresenter.loginByThird(ThirdPlatformSignIn.WEIBO));
        // Starts in password mode, which also clears any error text.
        switchLoginType(false);
    }

    @Override
    protected void initData() {
        // Suggestions are the accounts stored when the page opens; a login made now appears only
        // when a new adapter is built.
        mEtCompleteInput.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, mPresenter.getAccounts()));
    }

    private void switchLoginType(boolean verify) {
        mIsVerifyLogin = verify;
        mEtCompleteInput.setVisibility(verify ? View.GONE : View.VISIBLE);
        mIvClear.setVisibility(verify ? View.GONE : View.VISIBLE);
        mLlPsdContainer.setVisibility(verify ? View.GONE : View.VISIBLE);
        mEtLoginPhone.setVisibility(verify ? View.VISIBLE : View.GONE);
        mRlLoginByVertify.setVisibility(verify ? View.VISIBLE : View.GONE);
        // The toggle always names the other mode, e.g. password mode shows the code-login label.
        mTvVerifyLogin.setText(verify ? R.string.login_by_password : R.string.login_by_vertify_code);
        // Errors left from the previous mode are cleared on every switch.
        setErrorText("");
    }

    void onClick(View view) {
        // 游客：随便看看
        mActivity.finish();
    }

    @Override
    public void setErrorText(String error) {
        mTvErrorTip.setText(error);
    }

    @Override
    public void setLogining(boolean logining) {
        mBtLoginLogin.handleAnimation(logining);
    }

    @Override
    public void setVertifyCodeLoading(boolean loading) {
        mIvVertifyLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The send button is disabled while a code request runs, so the user can't trigger
        // repeated sends.
        mBtLoginSendVertifyCode.setEnabled(!loading);
    }

    @Override
    public void loginSuccess() {
        mActivity.finish();
    }

    @Override
    public void goComplete(String provider, String accessToken) {
        CompleteAccountActivity.start(mActivity, provider, accessToken);
        // Finishing after starting the completion screen keeps the login page out of the back
        // stack.
        mActivity.finish();
    }
}
