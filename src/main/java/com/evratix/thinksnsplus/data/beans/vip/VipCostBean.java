/*
 * One price option of a membership card. duration holds a length as text, and the three constants
 * give the month, season and year spellings to compare with it. price is a float, so amounts such
 * as 0.1 are not stored exactly.
 */
package com.evratix.thinksnsplus.data.beans.vip;

/**
 * 会员卡的一个价格档位：时长、价格（元）及赠送积分；choosed 为界面上的选中状态
 */
public class VipCostBean {
    public static final String COST_MONTH = "month";
    public static final String COST_SEASON = "season";
    public static final String COST_YEAR = "year";

    private String duration;
    private float price;
    private int currency;
    private boolean enable;
    private boolean choosed;

    public String getDuration() { return duration; }
    public float getPrice() { return price; }
    public int getCurrency() { return currency; }
    public boolean getEnable() { return enable; }
    public boolean getChoosed() { return choosed; }
    public void setChoosed(boolean choosed) { this.choosed = choosed; }
}
