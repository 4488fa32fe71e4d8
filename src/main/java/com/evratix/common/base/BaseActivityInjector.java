/*
 * Sets an activity's presenter field from a provider. Each call asks the provider once and
 * overwrites any presenter already on the activity.
 */
package com.evratix.common.base;

import com.evratix.common.mvp.i.IBasePresenter;

import javax.inject.Provider;

/**
 * Places an injected presenter on its activity.
 */
public final class BaseActivityInjector {

    private BaseActivityInjector() {
    }

    public static <P extends IBasePresenter> void injectPresenter(BaseActivity<P> instance, Provider<? extends P> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
