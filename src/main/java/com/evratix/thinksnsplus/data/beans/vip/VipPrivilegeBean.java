/*
 * A privilege row built locally rather than parsed: a title and an int resId, both settable after
 * construction.
 */
package com.evratix.thinksnsplus.data.beans.vip;

/**
 * 会员特权的一项（本地数据）
 */
public class VipPrivilegeBean {

    private String title;
    private int resId;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getResId() { return resId; }
    public void setResId(int resId) { this.resId = resId; }
}
