package com.evratix.common.base;

import android.os.Bundle;
import android.view.WindowManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * An activity that owns a presenter: it lays out, injects its component, then loads its data.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends RxAppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Set through {@link BaseActivityInjector#injectPresenter} by the screen's component.
     */
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useWindowFullScreen()) {
            // Hides the status bar only for screens that override useWindowFullScreen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        // initView runs before componentInject, so it must not use mPresenter. initData runs after
        // injection and can use it.
        initView();
        componentInject();
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * Whether the screen hides the status bar.
     */
    protected boolean useWindowFullScreen() {
        return false;
    }

    /**
     * Builds the screen's component and injects this activity.
     */
    protected abstract void componentInject();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // mPresenter is still null if componentInject never set it. The presenter is destroyed
        // before the activity's own teardown.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
