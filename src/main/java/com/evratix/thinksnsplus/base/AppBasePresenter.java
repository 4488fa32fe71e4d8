package com.evratix.thinksnsplus.base;

import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.local.SearchDataFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository;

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

    /**
     * 本地缓存的用户信息
     */
    protected SearchDataFactory getUserInfoRepository() {
        return new SearchDataFactory(mContext);
    }

    public String getGoldName() {
        return CurrencyRepository.getGoldName(mContext);
    }
}
