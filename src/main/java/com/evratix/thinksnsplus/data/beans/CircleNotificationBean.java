package com.evratix.thinksnsplus.data.beans;

/**
 * 圈子通知
 */
public class CircleNotificationBean {
}
