/*
 * Base presenter for the app's screens. It gives subclasses the injected dynamic repository, new
 * local caches, login checks that send guests to the login screen, the stored system config, and a
 * conversion from points to fen. Login state is read from AppApplication on every call, so the
 * results follow the current login.
 */
package com.evratix.thinksnsplus.base;

import android.content.Intent;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchDataFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository;
import com.evratix.thinksnsplus.modules.login.LoginActivity;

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

    /**
     * Null until AppPresenterInjector has run on this presenter.
     */
    protected BaseDynamicRepository getBaseDynamicRepository() {
        return mBaseDynamicRepository;
    }

    /**
     * 本地缓存的用户信息
     */
    protected SearchDataFactory getUserInfoRepository() {
        // Returns a new instance on each call; the presenter caches nothing.
        return new SearchDataFactory(mContext);
    }

    /**
     * 游客：没有登录
     */
    public boolean isTourist() {
        // getmCurrentLoginAuth gives an empty AuthBean when no one is logged in, so a missing
        // login reads as a guest.
        return AppApplication.getmCurrentLoginAuth().getToken() == null;
    }

    /**
     * 游客时打开登录页并返回 true
     */
    public boolean handleTouristControl() {
        if (isTourist()) {
            // The NEW_TASK flag lets the activity start even when mContext is not an activity.
            mContext.startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return isTourist();
    }

    public String getGoldName() {
        return CurrencyRepository.getGoldName(mContext);
    }

    public SystemConfigBean getSystemConfigBean() {
        // Read through SharePreferenceUtils with the class's full name as the key, so it is null
        // when the value was never saved or can't be read.
        return (SystemConfigBean) SharePreferenceUtils.getObject(mContext, SystemConfigBean.class.getName());
    }

    /**
     * 广告位的本地缓存
     */
    protected AllAdvertListBeanGreenDaoImpl getLocalCache() {
        return new AllAdvertListBeanGreenDaoImpl(mContext);
    }

    /**
     * 积分折成现金（分）：每元合 min_score_per_yuan 积分
     */
    public long currency2Fen(long score) {
        // Multiplies before dividing to keep precision, and integer division truncates: with 10
        // points per yuan, 250 points give 2500 fen, and with 3 per yuan, 100 points give 3333.
        return score * 100 / mContext.getResources().getInteger(R.integer.min_score_per_yuan);
    }
}
