package com.evratix.baseproject.base;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.R;
import com.evratix.common.base.BaseActivity;
import com.evratix.common.mvp.i.IBasePresenter;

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
        mContanierFragment = (F) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (mContanierFragment == null) {
            mContanierFragment = getFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, mContanierFragment)
                    .commit();
        }
    }

    protected abstract F getFragment();

    public F getContanierFragment() {
        return mContanierFragment;
    }
}
