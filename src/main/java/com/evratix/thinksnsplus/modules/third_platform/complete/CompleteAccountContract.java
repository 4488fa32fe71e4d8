/*
 * The view needs only completeSuccess, which the presenter calls once completeAccount's
 * registration succeeds; errors reach the user through the base view's snack messages.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * 第三方平台账号首次登录：起个用户名完成注册
 */
public interface CompleteAccountContract {

    interface View extends IBaseView<Presenter> {

        void completeSuccess();
    }

    interface Presenter extends IBasePresenter {

        /**
         * The provider and access token come from the activity's intent, and the name comes from
         * the text field.
         */
        void completeAccount(String provider, String accessToken, String name);
    }
}
