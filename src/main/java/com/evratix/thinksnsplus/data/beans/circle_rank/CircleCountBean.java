package com.evratix.thinksnsplus.data.beans.circle_rank;

/**
 * 圈子数量统计
 */
public class CircleCountBean {
}
