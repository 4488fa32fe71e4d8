/*
 * A read-only ranking entry: the rank kept as a string, a long amount count and the user's info.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * 用户排行中的一名
 */
public class UserRankBean {

    private String rank;
    private long amount_count;
    private UserInfoBean user;

    public String getRank() { return rank; }
    public long getAmount_count() { return amount_count; }
    public UserInfoBean getUser() { return user; }
}
