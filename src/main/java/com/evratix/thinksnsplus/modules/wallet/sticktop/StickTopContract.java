/*
 * Pairs the stick-top view and presenter: the presenter loads the gold balance and sends a
 * stick-top order, and the view shows the balance and reacts to success.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * 用金币置顶：选天数、出总价
 */
public interface StickTopContract {

    interface View extends IBaseView<Presenter> {

        void setBalance(long balance);

        void stickTopSuccess();
    }

    interface Presenter extends IBasePresenter {

        void getBalance();

        /**
         * @param type 如 dynamic
         */
        void stickTop(String type, long id, long amount, int day);
    }
}
