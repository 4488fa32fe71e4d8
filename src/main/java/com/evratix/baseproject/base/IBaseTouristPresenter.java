package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The presenter of a screen that a visitor who has not signed in may open.
 */
public interface IBaseTouristPresenter extends IBasePresenter {

    /**
     * 金币（积分）的名称
     */
    String getGoldName();

    /**
     * 系统配置，没有时为 null
     */
    SystemConfigBean getSystemConfigBean();

    /**
     * 积分折成现金（分）
     */
    long currency2Fen(long score);

    /**
     * 金币不足时的处理
     */
    default void handleGoldNotEnough() {
    }

    /**
     * 是否为积分余额不足的失败
     */
    default boolean isIntegrationBalanceCheck(Throwable throwable) {
        // By default no failure counts as a balance shortfall. Presenters that can tell override
        // this.
        return false;
    }
}
