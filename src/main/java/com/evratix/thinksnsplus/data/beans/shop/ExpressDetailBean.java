/*
 * One tracking entry, with time and text kept as Strings; it is Serializable so it can travel
 * inside ExpressInfoBean's serialized list.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * 物流跟踪的一条：时间与内容
 */
public class ExpressDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String time;
    private String context;

    public String getTime() { return time; }
    public String getContext() { return context; }
}
