/*
 * A read-only pair of a ranking list and a separate entry for the viewer's own place; neither
 * field has a setter.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * 用户排行及自己的名次
 */
public class UserRankContainerBean {

    private List<UserRankBean> rank_list;
    private UserRankBean my_rank;

    public List<UserRankBean> getRank_list() { return rank_list; }
    public UserRankBean getMy_rank() { return my_rank; }
}
