package com.evratix.thinksnsplus.data.beans;

/**
 * Pairs a count of new members with a single user object, as a plain data holder whose getters and
 * setters do no checking.
 */
public class CircleNewJoinerTipBean {
    private int count;//新成员总数
    private UserInfoBean user;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
