package com.evratix.thinksnsplus.data.beans;

/**
 * 打赏记录
 */
public class RewardLogBean {
}
