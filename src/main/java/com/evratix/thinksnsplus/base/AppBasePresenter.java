package com.evratix.thinksnsplus.base;

import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

/**
 * A presenter of the app, with the repositories that every screen shares.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * Set by {@link AppPresenterInjector#injectBaseDynamicRepository}.
     */
    BaseDynamicRepository mBaseDynamicRepository;

    public AppBasePresenter(V rootView) {
        super(rootView);
    }

    protected BaseDynamicRepository getBaseDynamicRepository() {
        return mBaseDynamicRepository;
    }
}
