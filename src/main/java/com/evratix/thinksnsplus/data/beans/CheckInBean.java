/*
 * Carries check-in state, made up of the day count and whether today is signed, plus a list of
 * per-day rewards, each holding a score.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * 签到信息：已连续签到天数、今日是否已签
 */
public class CheckInBean {

    private int signDay;
    private boolean is_sign;
    /**
     * Null until assigned, since the class has no setter for it; getSignList returns the field as
     * it is.
     */
    private List<CheckInListBean> signList;

    public int getSignDay() { return signDay; }
    public void setSignDay(int signDay) { this.signDay = signDay; }
    public boolean isIs_sign() { return is_sign; }
    public void setIs_sign(boolean is_sign) { this.is_sign = is_sign; }
    public List<CheckInListBean> getSignList() { return signList; }

    /**
     * 签到奖励表中的一天
     */
    public static class CheckInListBean {
        private int score;

        public int getScore() { return score; }
    }
}
