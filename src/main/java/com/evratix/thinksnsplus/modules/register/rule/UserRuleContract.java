/*
 * The presenter fetches a rule by its key, and the view shows the result as a title and a body
 * text.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * 用户协议、会员协议等规则的正文
 */
public interface UserRuleContract {

    interface View extends IBaseView<Presenter> {

        void setRule(String title, String content);
    }

    interface Presenter extends IBasePresenter {

        void getRule(String key);
    }
}
