/*
 * Entity with only a Long id key, stored by greenDAO through FollowFansBeanDao.
 */
package com.evratix.thinksnsplus.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 关注与粉丝
 */
@Entity
public class FollowFansBean {
    @Id
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
