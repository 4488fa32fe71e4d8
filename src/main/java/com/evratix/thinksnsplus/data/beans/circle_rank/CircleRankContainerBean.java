/*
 * Holds a ranking response: topics is the overall circle ranking, and my_topics lists the user's
 * own circles with their places.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import java.util.List;

/**
 * 圈子排行及自己圈子的名次
 */
public class CircleRankContainerBean {

    private List<CircleRankListBean> topics;
    private List<CircleRankListBean> my_topics;

    public List<CircleRankListBean> getTopics() { return topics; }
    public List<CircleRankListBean> getMy_topics() { return my_topics; }
}
