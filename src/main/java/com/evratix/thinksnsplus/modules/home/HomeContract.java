package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The home screen: bottom tabs over the pager of the main, find, message and mine pages.
 */
public interface HomeContract {

    /**
     * Adds nothing to the base view; the fragment implements it so that HomeModule can provide it.
     */
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        /**
         * 取得系统配置存入本地
         */
        void getBootstrappersInfo();
    }
}
