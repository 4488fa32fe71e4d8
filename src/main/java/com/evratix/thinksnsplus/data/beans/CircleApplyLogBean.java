package com.evratix.thinksnsplus.data.beans;

/**
 * 圈子加入申请记录
 */
public class CircleApplyLogBean {
}
