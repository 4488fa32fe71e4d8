/*
 * One ranking entry: rank is the place, topic is the ranked circle, and total is the accumulated
 * amount, kept as text rather than as a number.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * 圈子排行中的一名，total 为累计数额
 */
public class CircleRankListBean {

    private int rank;
    private String total;
    private CircleListBean topic;

    public int getRank() { return rank; }
    public String getTotal() { return total; }
    public CircleListBean getTopic() { return topic; }
}
