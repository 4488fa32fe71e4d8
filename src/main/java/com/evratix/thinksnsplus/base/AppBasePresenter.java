package com.evratix.thinksnsplus.base;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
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
     * 没有登录（游客）
     */
    protected boolean isTourist() {
        return AppApplication.getLoginInfo() == null;
    }

    public String getGoldName() {
        return CurrencyRepository.getGoldName(mContext);
    }

    public SystemConfigBean getSystemConfigBean() {
        return (SystemConfigBean) SharePreferenceUtils.getObject(mContext, SystemConfigBean.class.getName());
    }

    /**
     * 广告位的本地缓存
     */
    protected AllAdvertListBeanGreenDaoImpl getLocalCache() {
        return new AllAdvertListBeanGreenDaoImpl(mContext);
    }
}
