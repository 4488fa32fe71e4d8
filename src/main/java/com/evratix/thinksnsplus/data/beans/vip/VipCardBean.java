/*
 * One membership card tier. level names the tier, low or middle, matching the two slots of
 * VipConfigBean.ConfigBean, and setting lists its price options.
 */
package com.evratix.thinksnsplus.data.beans.vip;

import java.util.List;

/**
 * 一种会员卡（level 为 low 或 middle）及其价格档位
 */
public class VipCardBean {

    private String name;
    private String level;
    private boolean enable;
    private List<VipCostBean> setting;

    public String getName() { return name; }
    public String getLevel() { return level; }
    public boolean getEnable() { return enable; }
    public List<VipCostBean> getSetting() { return setting; }
}
