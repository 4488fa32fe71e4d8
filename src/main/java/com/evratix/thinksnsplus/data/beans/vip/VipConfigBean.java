/*
 * Membership config response. config holds one VipCardBean per tier in its low and middle fields,
 * and exchange is the exchange deadline, kept as a String.
 */
package com.evratix.thinksnsplus.data.beans.vip;

/**
 * 会员配置：两种会员卡及兑换截止时间
 */
public class VipConfigBean {

    private ConfigBean config;
    private String exchange;

    public ConfigBean getConfig() { return config; }
    public String getExchange() { return exchange; }

    public static class ConfigBean {
        private VipCardBean low;
        private VipCardBean middle;

        public VipCardBean getLow() { return low; }
        public VipCardBean getMiddle() { return middle; }
    }
}
