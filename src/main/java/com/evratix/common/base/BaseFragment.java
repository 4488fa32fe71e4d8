package com.evratix.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import com.trello.rxlifecycle.components.support.RxFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evratix.common.mvp.i.IBasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment that is the view of an MVP pair: it takes its presenter through setPresenter, binds
 * its views with ButterKnife, then runs initView and (unless {@link #autoLoadInitData()} says no) initData.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends RxFragment {

    protected final String TAG = getClass().getSimpleName();

    protected P mPresenter;

    protected Activity mActivity;

    protected View mRootView;

    protected LayoutInflater mLayoutInflater;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Refers to the host activity from attach onwards.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        // getContentView reads mLayoutInflater, so the inflater must be stored first.
        mRootView = getContentView();
        // The unbinder is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initData runs after initView, once the views are bound.
        if (autoLoadInitData()) {
            initData();
        }
    }

    /**
     * False when the screen loads its data itself, e.g. once its presenter is injected.
     */
    protected boolean autoLoadInitData() {
        return true;
    }

    /**
     * The whole view of the fragment; by default only the body layout.
     */
    protected View getContentView() {
        // Inflated without a parent, so layout_ attributes on the body layout's root are ignored.
        return mLayoutInflater.inflate(getBodyLayoutId(), null);
    }

    protected abstract int getBodyLayoutId();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showMessage(String message) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY has nothing to release. The field is cleared so that a recreated view
        // binds again.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed with the fragment, not with its view, so it outlives view
        // recreation.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
