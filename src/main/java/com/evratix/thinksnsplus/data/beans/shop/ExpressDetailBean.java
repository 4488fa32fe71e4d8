package com.evratix.thinksnsplus.data.beans.shop;

/**
 * 物流轨迹中的一条
 */
public class ExpressDetailBean {
}
