package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the subscriptions of a presenter; the subscriptions end with onDestroy.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    protected final String TAG = getClass().getSimpleName();

    protected V mRootView;

    /**
     * The application, set by {@link BasePresenterMembersInjector#injectApplication}.
     */
    protected Application mContext;

    /**
     * Created lazily on the first addSubscription.
     */
    protected CompositeSubscription mCompositeSubscription;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    /**
     * Run once the presenter is injected: the view takes the presenter, and the presenter starts
     * taking events if {@link #useEventBus()}.
     */
    @SuppressWarnings("unchecked")
    public void setupListeners() {
        // The view may be null, in which case no view ever receives this presenter.
        if (mRootView != null) {
            mRootView.setPresenter(this);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Whether the presenter's @Subscriber methods take events while it lives.
     */
    protected boolean useEventBus() {
        return false;
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            // clear() rather than unsubscribe(): the composite stays usable, so subscriptions
            // added afterwards are still tracked.
            mCompositeSubscription.clear();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        // useEventBus must return the same value here as in setupListeners, or register and
        // unregister fall out of step.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unSubscribe();
        // Once the view is dropped, callbacks that arrive later must check mRootView for null.
        mRootView = null;
    }
}
