package com.evratix.baseproject.base;

import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.evratix.baseproject.R;
import com.evratix.common.base.BaseActivity;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.commonconfig.utils.KeyboardResizer;

/**
 * An activity that shows one fragment, the view of the screen, in its container.
 */
public abstract class TSActivity<P extends IBasePresenter, F extends Fragment> extends BaseActivity<P> {

    protected F mContanierFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_td;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        // After recreation the fragment manager already holds the fragment. It is reused so a
        // second one isn't added over it.
        mContanierFragment = (F) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (mContanierFragment == null) {
            mContanierFragment = getFragment();
            // commit() runs later, so the fragment's views don't exist yet when initView returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, mContanierFragment)
                    .commit();
        }
        // A screen drawn under a see-through status bar isn't resized for the keyboard by the
        // window, so the resizer keeps its inputs above the keyboard.
        if (mContanierFragment instanceof TSFragment && ((TSFragment) mContanierFragment).setUseSatusbar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            KeyboardResizer.assist(this);
        }
    }

    /**
     * Called only when the container holds no fragment, so it should build a new instance each
     * time.
     */
    protected abstract F getFragment();

    public F getContanierFragment() {
        return mContanierFragment;
    }
}
